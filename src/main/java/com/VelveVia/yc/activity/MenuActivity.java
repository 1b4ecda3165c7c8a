package com.VelveVia.yc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * Host screen of the older pages. They reach it through the static menuActivity: message 99 clears
 * the new-notice dot (the notices were read); a message with "select_id" shows this host again on
 * that tab (0 parking, 2 mine).
 */
public class MenuActivity extends BaseActivity {
    public static MenuActivity menuActivity;
    public boolean noticeDot;
    public int selectId;

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 99) {
                noticeDot = false;
            } else if (msg.getData().containsKey("select_id")) {
                selectId = msg.getData().getInt("select_id");
                startActivity(new Intent(MenuActivity.this, MenuActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        menuActivity = this;
    }

    @Override
    protected void onDestroy() {
        if (menuActivity == this) {
            menuActivity = null;
        }
        super.onDestroy();
    }
}
