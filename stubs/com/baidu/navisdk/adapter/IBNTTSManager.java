// Stand-in for Baidu Navi SDK (not served by any registry).
package com.baidu.navisdk.adapter;

public interface IBNTTSManager {
    interface IBNOuterTTSPlayerCallback {
        int getTTSState();

        int playTTSText(String text, String speechId, int type, String extra);

        void stopTTS();
    }

    void initTTS(IBNOuterTTSPlayerCallback callback);
}
