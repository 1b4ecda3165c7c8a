/*
 * Shows the activity_certificate layout under a fixed title-bar title and has no other behaviour.
 */
package com.VelveVia.yc.funMap.activity.certificate;

import android.os.Bundle;

import com.VelveVia.yc.R;
import com.lorrodex.base.activity.BaseTitleBarActivity;

public class CertificateActivity extends BaseTitleBarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate);
        setTabTitle("资质证照公示");
    }
}
