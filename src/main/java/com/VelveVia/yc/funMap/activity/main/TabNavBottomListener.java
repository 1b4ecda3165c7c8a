/*
 * Host callbacks: onCurrentTab gets a tapped tab's index, and onNaviMapView supplies a view.
 */
package com.VelveVia.yc.funMap.activity.main;

import android.view.View;

public interface TabNavBottomListener {

    public void onCurrentTab(int index);

    public View onNaviMapView();
}
