/*
 * Builds the settings screen: onCreate binds views, wires click handlers, then fills the version
 * row from the app-wide update-check result. The check-update row sends a request whose parsed
 * response replaces the static ETCPApplication.updateQuery, which both the version labels and the
 * update label read; code 0 with data of type "1" or "2" counts as an available update. Login
 * state from UserManager decides whether the logout area shows, and the push-settings and
 * authorization paths go through login first when nobody is signed in. Confirming logout clears
 * cookies, cached images and login data, then closes the screen.
 */
package com.VelveVia.yc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lorrodex.base.callback.MultiCallBack;

import com.VelveVia.yc.ETCPApplication;
import com.VelveVia.yc.R;
import com.VelveVia.yc.business.AppImageManager;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.dialog.DefaultDialogFragment;
import com.VelveVia.yc.dialog.LoginDialog;
import com.VelveVia.yc.entity.UpdateQueryEntity;
import com.VelveVia.yc.util.SystemUtil;
import com.VelveVia.yc.util.UmengAgent;
import com.VelveVia.yc.util.UriUtils;
import com.VelveVia.yc.util.ViewUtils;
import com.VelveVia.yc.util.NetStateHelper;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.util.CheckNetwork;
import com.lorrodex.base.util.ETCPClickUtil;
import com.lorrodex.base.util.ETCPUtils;
import com.lorrodex.base.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

/**
 * 设置页面
 *
 */
public class SettingActivity extends BaseTitleBarActivity implements View.OnClickListener {
	
	public static final int LOGIN_TO_SUGGEST = 12;
	/**
	 * Request code passed to the login screen; onActivityResult uses it to resume opening push
	 * settings once login returns RESULT_OK.
	 */
	public static final int LOGIN_TO_SETTING_PUSH = 14;
	private RelativeLayout mRlLogout;
	private RelativeLayout mSettingMsg;
	private RelativeLayout mSettingAuth;
	private TextView mTvVersion;
	private RelativeLayout mRlCheckUp;
	private LinearLayout mLlLogout;
	private TextView tvUpdate;

	/**
	 * Set to this activity in onCreate and used as the Context for dialogs and web pages opened
	 * from click handlers.
	 */
	private Context mContext;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_layout);
		getWindow().setBackgroundDrawable(null);
		setTabTitle(getString(R.string.setting));
		
		mContext = this;
		// Order matters: initView assigns the fields that registerListener and loadDataAndShowUI
		// then use.
		initView();
		registerListener();
		loadDataAndShowUI();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	private void initView() {
		mSettingMsg = (RelativeLayout) findViewById(R.id.setting_rl_msg);
		mSettingAuth = (RelativeLayout) findViewById(R.id.setting_account_authorization);
		mTvVersion = (TextView) findViewById(R.id.tv_version);
		mRlCheckUp = (RelativeLayout) findViewById(R.id.setting_rl_checkup);
		mLlLogout = (LinearLayout) findViewById(R.id.setting_ll_logout);
		tvUpdate = ViewUtils.findActivityView(this, R.id.tv_update);
		mRlLogout = ViewUtils.findActivityView(this, R.id.rl_logout);

		// The logout area is visible only for a logged-in user; onActivityResult re-evaluates this
		// after a login.
		mLlLogout.setVisibility(UserManager.isLoggedIn() ? View.VISIBLE : View.GONE);
	}
	
	private void loadDataAndShowUI() {
		// The row text is the check-update label followed by the displayed app version.
		mTvVersion.setText(getString(R.string.check_update) + ETCPUtils.getAppVersionDisplay());

		TextView tvNewVersion = ViewUtils.findActivityView(this, R.id.tv_new_version);
		// Both labels show only when a stored result exists with code 0, non-null data and type
		// "1" or "2"; a null result, another code or another type hides them.
		if (ETCPApplication.updateQuery != null && ETCPApplication.updateQuery.getCode() == 0 &&
				ETCPApplication.updateQuery.getData() != null) {
			if ("2".equals(ETCPApplication.updateQuery.getData().getType() ) ||
					"1".equals(ETCPApplication.updateQuery.getData().getType())) {
				tvNewVersion.setVisibility(View.VISIBLE);
				tvUpdate.setVisibility(View.VISIBLE);
			} else {
				tvNewVersion.setVisibility(View.GONE);
				tvUpdate.setVisibility(View.GONE);
			}
		} else {
			tvNewVersion.setVisibility(View.GONE);
			tvUpdate.setVisibility(View.GONE);
		}
	}

	private void registerListener() {
		mSettingMsg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startSettingPushActivity();
			}
		});
		
		mSettingAuth.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// An empty user id means not logged in; the login callback opens the authorization
				// page only when loginState is true, so a cancelled login leaves the user on this
				// screen.
				if (TextUtils.isEmpty(UserManager.getUserId())) {
					LoginDialog.newInstance(new Bundle(), new MultiCallBack<Boolean, Bundle>() {
						@Override
						public void execute(Boolean loginState, Bundle bundle) {
							if(loginState) {
								UriUtils.startWebPage(mContext,
										-1, UrlConfig.ACCOUNT_AUTHORIZATION_URL,
										getString(R.string.account_authorization));
							}
						}
					}).showDialog(mContext);
				} else {
					UriUtils.startWebPage(mContext, -1, UrlConfig.ACCOUNT_AUTHORIZATION_URL,
							getString(R.string.account_authorization));
				}
			}
		});
		
		
		mRlCheckUp.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ETCPClickUtil.logEvent(SettingActivity.this, "set_version");
				// Network availability is tested here and again inside checkUp with a different
				// helper; if either check fails, a toast is shown and no request is sent.
				if (NetStateHelper.getInstance(SettingActivity.this).isNetworkAvailable()) {
					checkUp(); // 提交网络请求查看是否有更新
				} else {
					ToastUtil.show(getString(R.string.no_network));
				}
			}
		});
				
		mRlLogout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
	            String token = UserManager.getToken();
	            String userId = UserManager.getUserId();
	            // The logout page URL carries user id and token as query parameters, for example
	            // LOGOUT_URL?userid=42&token=abc; if either is empty, only a toast appears.
	            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(token)) {
	                String url = UrlConfig.LOGOUT_URL + "?userid=" + userId + "&token=" + token;
	                UriUtils.startWebPage(mContext, -1, url, getString(R.string.logout));
	            } else {
	            	ToastUtil.show("未登录");
	            }
			}
		});
		mLlLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 未登录则直接返回
                if (!UserManager.isLoggedIn()) {
                    return;
                }

                DefaultDialogFragment.Builder builder = new DefaultDialogFragment.Builder();
                builder.setMessage(getString(R.string.setting_logout_dialog_message));
                builder.setNegativeButton(getString(R.string.cancel_text),
                        new DefaultDialogFragment.DialogButtonListener() {

                            @Override
                            public void onClick(View view, DialogFragment dialog) {
                                dialog.dismissAllowingStateLoss();
                            }

                        });

                builder.setPositiveButton(getString(R.string.ok_text),
                        new DefaultDialogFragment.DialogButtonListener() {
                            @Override
                            public void onClick(View view, DialogFragment dialog) {
                                // Teardown order: dismiss the dialog, then clear web cookies, log
                                // the event, clear cached images, clear stored login data and
                                // finish the screen.
                                dialog.dismissAllowingStateLoss();
                                SystemUtil.clearWebCookies(mContext);
                                ETCPClickUtil.logEvent(SettingActivity.this, "sign_out");
                                AppImageManager.clear();
                                // 清除登录信息
                                UserManager.logout();
                                finish();
                            }
                        });

                DefaultDialogFragment dialog = builder.build();
                // The dialog is not cancelable, so only its two buttons close it.
                dialog.setCancelable(false);
                dialog.showDialog(SettingActivity.this);
            }
        });

		findViewById(R.id.setting_about_us).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UriUtils.startWebPage(mContext,
						8, UrlConfig.H5_BASE_URL + "about_us",
						getString(R.string.about_us));
			}
		});

		tvUpdate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Same update test as loadDataAndShowUI, evaluated at click time against whatever
				// updateQuery holds then.
				if (ETCPApplication.updateQuery != null && ETCPApplication.updateQuery.getCode() == 0 &&
						ETCPApplication.updateQuery.getData() != null &&
						("2".equals(ETCPApplication.updateQuery.getData().getType()) ||
								"1".equals(ETCPApplication.updateQuery.getData().getType()))) {
					UmengAgent.showUpgradeFragment(SettingActivity.this);
				} else {
					ToastUtil.showWithIcon(getString(R.string.setting_checkup_status_no_message),
							R.drawable.toast_right_icon);
				}
			}
		});
	}

	private void checkUp() {
		if (!CheckNetwork.isAvailable()) {
			ToastUtil.showRes(R.string.net_error);
			return;
		}

		appsettingsUpdateQuery();
	}

	private void appsettingsUpdateQuery() {
		// The progress indicator is dismissed in both callbacks below.
		showProgress();
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		// Sends platform as the literal "1" and the current version name.
		params.put("platform", "1");
		params.put("platVersion", ETCPUtils.getVersionName());
		ETCPHttpUtils.request(this, UrlConfig.UPDATE_QUERY_URL, params, new RequestCallback() {

			@Override
			public void onSuccess(String responseString) {
				dismissProgress();
				if (null == mContext) {
					return;
				}
				try {
					Gson gson = new Gson();
					// The result goes into the app-wide static field, so other screens and this
					// screen's labels see it; if parsing throws, the assignment never happens and
					// the previous value stays.
					ETCPApplication.updateQuery = gson.fromJson(responseString, new TypeToken<UpdateQueryEntity>() {
					}.getType());
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtil.showWithIcon(getString(R.string.error_data), R.drawable.toast_error_icon);
					return;
				}
				// When an update is available, the labels are refreshed from the new result before
				// the upgrade fragment is shown; otherwise a no-update toast appears.
				if (ETCPApplication.updateQuery != null && ETCPApplication.updateQuery.getCode() == 0
						&& ETCPApplication.updateQuery.getData() != null
						&& ("2".equals(ETCPApplication.updateQuery.getData().getType()) || "1".equals(ETCPApplication.updateQuery.getData().getType()))) {
					// 更新提示框
					loadDataAndShowUI();
					UmengAgent.showUpgradeFragment(SettingActivity.this);
				} else {
					ToastUtil.showWithIcon(getString(R.string.setting_checkup_status_no_message), R.drawable.toast_right_icon);
				}
			}

			@Override
			public void onFailure(int statusCode, Object obj, Throwable err) {
				dismissProgress();
				// The HTTP status code is formatted into the error message string.
				ToastUtil.showWithIcon(getString(R.string.request_error_msg, statusCode), R.drawable.toast_error_icon);
			}
		});

	}

	/**
	 * Started for a result so that onActivityResult can act on requestCode.
	 */
	private void startLoginActivity(int requestCode) {
		Intent intent = new Intent(mContext, LoginActivity.class);
		startActivityForResult(intent, requestCode);
	}
	
	private void startSettingPushActivity() {
		// A logged-out user goes to login with LOGIN_TO_SETTING_PUSH; after a successful return,
		// onActivityResult calls this again, which now takes the else branch.
		if (!UserManager.isLoggedIn()) {
			startLoginActivity(LOGIN_TO_SETTING_PUSH);
		} else {
			Intent intent = new Intent(this, PushSettingActivity.class);
			startActivity(intent);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.setting_rl_msg:
			break;
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any RESULT_OK refreshes the logout area; only LOGIN_TO_SETTING_PUSH also continues to
		// push settings.
		if (resultCode == RESULT_OK) {
			mLlLogout.setVisibility(UserManager.isLoggedIn() ? View.VISIBLE : View.GONE);
			if (LOGIN_TO_SETTING_PUSH == requestCode) {
				startSettingPushActivity();
			}
		}
	}
}
