package com.VelveVia.yc.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.mine.MineActivity;
import com.VelveVia.yc.activity.parking.ParkingActivity;
import com.VelveVia.yc.activity.pay.PayActivity;

/**
 * Tab host and start of the older pages: the parking map (tab 0), paying (tab 1) and the "me" hub
 * (tab 2). They reach it through the static menuActivity: a message with "select_id" shows that tab;
 * message 9 shows the new-notice dot on the "me" tab and message 99 clears it.
 */
public class MenuActivity extends TabActivity {
    public static MenuActivity menuActivity;
    private View noticeDot;

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 9 || msg.what == 99) {
                noticeDot.setVisibility(msg.what == 9 ? View.VISIBLE : View.GONE);
            } else if (msg.getData().containsKey("select_id")) {
                getTabHost().setCurrentTab(msg.getData().getInt("select_id"));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        menuActivity = this;
        addTab("parking", "停车", ParkingActivity.class);
        addTab("pay", "缴费", PayActivity.class);
        noticeDot = addTab("mine", "我的", MineActivity.class).findViewById(R.id.menu_tab_dot);
    }

    private View addTab(String tag, String word, Class<?> screen) {
        View tab = LayoutInflater.from(this).inflate(R.layout.item_menu_tab, getTabWidget(), false);
        ((TextView) tab.findViewById(R.id.menu_tab_text)).setText(word);
        getTabHost().addTab(getTabHost().newTabSpec(tag).setIndicator(tab).setContent(new Intent(this, screen)));
        return tab;
    }

    /** The layout's android:id/tabhost, which TabActivity sets up when the content is set. */
    @Override
    public TabHost getTabHost() {
        return (TabHost) findViewById(android.R.id.tabhost);
    }

    @Override
    protected void onDestroy() {
        if (menuActivity == this) {
            menuActivity = null;
        }
        super.onDestroy();
    }
}
