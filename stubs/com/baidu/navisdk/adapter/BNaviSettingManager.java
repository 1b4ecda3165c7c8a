// Stand-in for Baidu Navi SDK (not served by any registry): guidance settings, kept.
package com.baidu.navisdk.adapter;

public class BNaviSettingManager {
    static int realRoadCondition, totalRoadConditionBar, voiceMode;

    public static void setRealRoadCondition(int v) {
        realRoadCondition = v;
    }

    public static void setShowTotalRoadConditionBar(int v) {
        totalRoadConditionBar = v;
    }

    public static void setVoiceMode(int v) {
        voiceMode = v;
    }
}
