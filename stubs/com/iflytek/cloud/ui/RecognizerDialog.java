// Stand-in for iFlytek MSC speech SDK (not served by any registry): there is no speech engine; show() reports an error to the
// listener, or, when a test has set what the microphone hears, that phrase as the service's JSON result.
package com.iflytek.cloud.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

public class RecognizerDialog {
    /** The phrase the microphone hears; null: no engine. Set by tests. */
    public static String heard;
    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, InitListener initListener) {
        SpeechRecognizer.createRecognizer(context, initListener);
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    public void show() {
        final RecognizerDialogListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (heard == null) {
                    l.onError(new SpeechError(SpeechRecognizer.ERROR_NO_ENGINE, "speech engine not available"));
                } else {
                    l.onResult(new com.iflytek.cloud.RecognizerResult("{\"ws\":[{\"cw\":[{\"w\":" + com.alibaba.fastjson.JSON.toJSONString(heard) + "}]}]}"), true);
                }
            }
        });
    }
}
