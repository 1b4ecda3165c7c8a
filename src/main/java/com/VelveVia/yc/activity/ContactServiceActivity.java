/*
 * Shows the contact-service screen with a title and a right-hand help label; its view setup and
 * listener registration hooks are empty, so the screen only displays its layout.
 */
package com.VelveVia.yc.activity;

import android.os.Bundle;

import com.VelveVia.yc.R;
import com.lorrodex.base.activity.BaseTitleBarActivity;

public class ContactServiceActivity extends BaseTitleBarActivity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_service_layout);
        setTabTitle(this.getString(R.string.contact_service));
        setRightText(this.getString(R.string.help));
        initView();
        registerListener();
    }

    private void initView(){

    }

    private void registerListener(){

    }
}
