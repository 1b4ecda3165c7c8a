/*
 * Runs iFlytek voice dictation for search. The constructor builds a recognizer and a recognizer
 * dialog that share one init listener, which only logs the init code. startVoiceRecognize either
 * requests the audio recording permission or sets recognizer parameters, attaches the dialog
 * listener and shows the dialog. The dialog listener buffers text chunks and passes each non-empty
 * phrase to the SearchResultListener. onVoiceStart and onVoiceStop are empty hooks that subclasses
 * can override to mark the start and end of a session.
 */
package com.VelveVia.yc.funMap.activity.search;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.lorrodex.base.activity.PermisssionsManager;
import com.lorrodex.base.util.JsonParser;
import com.lorrodex.base.util.LogUtil;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;

public class SpeechPresenter {
    private final String TAG = "SpeechPresenter";
    SearchResultListener listener;
    private SpeechRecognizer mIat;;
    private RecognizerDialog mIatDialog;

    public SpeechPresenter(Context context, SearchResultListener listener){
        this.listener = listener;
        mIat = SpeechRecognizer.createRecognizer(context, mInitListener);
        mIatDialog = new RecognizerDialog(context, mInitListener);
    }

    private void setVoiceRecognizeParam() {
        // Setting params to null clears earlier values before this call sets them again, because
        // the call runs on every start.
        mIat.setParameter("params", null);
        mIat.setParameter("engine_type", "cloud");
        mIat.setParameter("domain", "iat");
        mIat.setParameter("result_type", "json");
        mIat.setParameter("language", "zh_cn");
        mIat.setParameter("accent", "mandarin");
        // Silence limits in milliseconds: 3000 before speech begins and 1500 after it ends.
        mIat.setParameter("vad_bos", "3000");
        mIat.setParameter("vad_eos", "1500");
        mIat.setParameter("asr_ptt", "0");
        mIat.setParameter("audio_format", "wav");
        mIat.setParameter("asr_audio_path", Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }

    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            LogUtil.a(TAG, "--SpeechRecognizer init() code = " + code);

        }
    };
    public void startVoiceRecognize(Activity activity){
        // When the call returns false, only the permission request runs and no dialog opens, so
        // the caller has to start again.
        if(!PermisssionsManager.f(Manifest.permission.RECORD_AUDIO)){
            PermisssionsManager.requestPermissions(activity, Manifest.permission.RECORD_AUDIO);
        }else {
            onVoiceStart();
            setVoiceRecognizeParam();
            mIatDialog.setListener(mRecognizerDialogListener);
            mIatDialog.show();
        }
    }

    protected void onVoiceStart(){}
    protected void onVoiceStop(){}

    private RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {
        // One buffer serves every session, so both the final result and an error must empty it.
        private final StringBuilder mResultText = new StringBuilder();

        @Override
        public void onResult(RecognizerResult recognizerResult, boolean isLast) {
            // Result chunks are collected until isLast, so onVoiceStop and the listener run once
            // per phrase.
            String chunk = JsonParser.b( recognizerResult.getResultString() );
            if (!TextUtils.isEmpty(chunk)) {
                mResultText.append(chunk);
            }
            if (!isLast) {
                return;
            }
            onVoiceStop();
            String text = mResultText.toString();
            // Emptying the buffer after copying it lets the next phrase start blank.
            mResultText.setLength(0);
            if (!TextUtils.isEmpty(text) ) {
                listener.onResultSpeech(text);
            }
        }

        @Override
        public void onError(SpeechError speechError) {
            // Dropping partial chunks here keeps them out of the next phrase.
            mResultText.setLength(0);
            onVoiceStop();
            LogUtil.a(TAG, "----RecognizerDialogListener text = 识别回调错误");
        }
    };
}
