/*
 * Shows a fixed screen titled with the net_abnormal string; its back button only finishes the
 * activity.
 */
package com.VelveVia.yc.activity.pay;

import android.os.Bundle;
import android.view.View;

import com.VelveVia.yc.R;
import com.lorrodex.base.activity.BaseTitleBarActivity;

public class MachineAbnormalActivity extends BaseTitleBarActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;

		setContentView(R.layout.activity_machine_abnormal);
		setTabTitle(getString(R.string.net_abnormal));
		
		findViewById(R.id.bt_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}
}
