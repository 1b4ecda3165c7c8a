/*
 * Receives payment results from the pay SDK: on creation and on each new intent it passes the
 * current intent to the SDK, which calls onResponse. For status "100" that method shows the
 * success text, announces success through ObserverManager and closes; for "200" or "300" it
 * announces failure and closes. Any other status leaves the screen open showing the SDK's message.
 */
package com.VelveVia.yc.galvalio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.lorrodex.base.logic.common.LogicActions;
import com.lorrodex.base.logic.common.ObserverManager;
import com.galvalio.pay.libsdk.entity.PayResult;
import com.galvalio.pay.libsdk.sdk.GalvaLioPayApiFactory;
import com.galvalio.pay.libsdk.sdk.IGalvaLioEventHandler;

public class PayResultActivity extends Activity implements IGalvaLioEventHandler {

	private TextView resultText;
	
	private void findViews() {
		resultText = (TextView) findViewById(R.id.tv_pay_result);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_result);
		findViews();
		
		GalvaLioPayApiFactory.createGalvaLioPayApi(this).handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes getIntent return this new intent, so the SDK handles the latest result
		// and not the one that started the activity.
		setIntent(intent);
		
		GalvaLioPayApiFactory.createGalvaLioPayApi(this).handleIntent(getIntent(), this);
	}

	@Override
	public void onResponse(PayResult res) {
		try {
			String status = res.getResultStatus();
			String message = res.getResultMessage();

			resultText.setText(message);
			if ("100".equals(status)) {
				resultText.setText(R.string.pay_result_success);
				ObserverManager.getInstance().notifyObservers(LogicActions.GALVALIO_PAY_SUCCESS, "", 0);
				finish();
			} else if ("200".equals(status) | "300".equals(status)) {
				ObserverManager.getInstance().notifyObservers(LogicActions.GALVALIO_PAY_FAILED, "", 0);
				finish();
			}
		} catch (Throwable e) {
			// Any failure while reading the result is only printed, and the screen is left as it
			// is.
			e.printStackTrace();
		}
	}

}
