// Stand-in for Baidu Navi SDK (not served by any registry): guidance events.
package com.baidu.navisdk.adapter;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;

import com.baidu.navisdk.adapter.struct.BNHighwayInfo;
import com.baidu.navisdk.adapter.struct.BNRoadCondition;
import com.baidu.navisdk.adapter.struct.BNavLineItem;
import com.baidu.navisdk.adapter.struct.BNaviInfo;
import com.baidu.navisdk.adapter.struct.BNaviLocation;

import java.util.List;

public interface IBNaviListener {
    /**
     * Action and MapStateMode have no constants and DayNightMode has only DAY, unlike the SDK's
     * enums, so callers cannot name the other values.
     */
    enum Action {}

    enum DayNightMode { DAY }

    enum MapStateMode {}

    void onArriveDestination();

    void onArrivedWayPoint(int index);

    void onDayNightChanged(DayNightMode mode);

    void onEnlargeMapUpdate(Action action, View view, String name, int status, String label, Bitmap bitmap);

    void onFastExitWayInfoUpdate(Action action, String info, int status, String name);

    void onGuideInfoUpdate(BNaviInfo info);

    void onHeavyTraffic();

    void onHighWayInfoUpdate(Action action, BNHighwayInfo info);

    void onLaneInfoUpdate(Action action, List<BNavLineItem> lanes);

    void onLocationChange(BNaviLocation location);

    void onMainSideBridgeUpdate(int status);

    void onMapStateChange(MapStateMode mode);

    void onNaviGuideEnd();

    void onNotificationShow(String description);

    void onOverSpeed(int type, int limit);

    void onPreferChanged(int prefer);

    void onRemainInfoUpdate(int distance, int time);

    void onRoadConditionInfoUpdate(double length, List<BNRoadCondition> conditions);

    void onRoadNameUpdate(String name);

    void onSpeedUpdate(int keepTime, int slowTime);

    void onStartYawing(String cityName);

    void onViaListRemainInfoUpdate(Message msg);

    void onYawingArriveViaPoint(int index);

    void onYawingSuccess();
}
