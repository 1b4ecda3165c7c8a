/*
 * Callbacks for charging list taps and the filter popup's chosen filter.
 */
package com.VelveVia.yc.funMap.activity.pile;

public interface ChargingListener {
    void showNaviDialog(ChargingInfo chargingInfo);

    void ChargingFilterSelected(int[] filter);

    void onItemClickCharging(ChargingInfo chargingInfo);
}
