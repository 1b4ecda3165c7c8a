/*
 * Adds a createView overload given the whole data list and position, used by EtcpCBPageAdapter in
 * custom mode.
 */
package com.VelveVia.yc.banner;

import android.content.Context;
import android.view.View;

import java.util.List;

import ui.ViewBinder;

public interface BannerHolder<T> extends ViewBinder {
    public View createView(Context context,List<T> list, int position);

}
