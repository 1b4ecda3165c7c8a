package com.lorrodex.base.rx.bus;

/**
 * Base of the events sent on the app's bus; RxBusWith carries an action with a callback.
 */
public class RxBus {
}
