/*
 * Extends RxBus with an action value of type T, fixed in the constructor, plus a callback holder
 * that callers can set and later read back.
 */
package com.lorrodex.base.rx.bus;

import com.lorrodex.base.callback.SingleCallBack;

public final class RxBusWith<T> extends RxBus {

    private final T action;
    private SingleCallBack<T> mActionCallBack;

    public RxBusWith(T action) {
        this.action = action;
    }

    public SingleCallBack getActionCallBack() {
        return mActionCallBack;
    }

    public void setActionCallBack(SingleCallBack actionCallBack) {
        this.mActionCallBack = actionCallBack;
    }
}
