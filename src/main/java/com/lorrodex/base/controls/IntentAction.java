/*
 * Holds one intent action string constant whose value is a fully qualified activity class name.
 */
package com.lorrodex.base.controls;

public interface IntentAction {

    String MyLocActivity = "com.VelveVia.yc.activity.parking.MyLocActivity";
}
