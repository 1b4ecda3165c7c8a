/*
 * Shows a payment-failed page titled from resources, whose finish button closes it.
 */
package com.VelveVia.yc.activity.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.VelveVia.yc.R;
import com.lorrodex.base.activity.BaseTitleBarActivity;

public class PayFailedActivity extends BaseTitleBarActivity {
	private Button mBtFinish;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_failed);
		setTabTitle(getString(R.string.pay_fail_text));
		initView();
	}

	private void initView() {
		mBtFinish = (Button) findViewById(R.id.bt_finished);
		// The button only finishes this page, returning to whatever screen opened it.
		mBtFinish.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}
}
