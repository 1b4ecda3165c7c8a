/*
 * Feedback menu screen in which each entry opens a feedback flow, but only for a logged-in user.
 * When no one is logged in, the entry starts LoginActivity with a request code that belongs to
 * that entry. onActivityResult maps a successful result back to the same start method, so the flow
 * continues after login. The codes are 11 for recent record feedback, 17 for the parking feedback
 * page, 12 for online suggestions, 33 for the user's record feedback and 34 for the user's
 * suggestion history. Most entries also log a click event before starting.
 */
package com.VelveVia.yc.activity.feedback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.FeedbackRecordActivity;
import com.VelveVia.yc.activity.LoginActivity;
import com.VelveVia.yc.activity.OnlineFeedbackActivity;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.util.UriUtils;
import com.VelveVia.yc.view.DefaultOptionItemView;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.util.ETCPClickUtil;

public class MyFeedBackActivity extends BaseTitleBarActivity implements View.OnClickListener{

    private DefaultOptionItemView viewOrderFeedback;
    private DefaultOptionItemView viewSuggestFeedback;

    /**
     * Whole-row containers: the first leads to the recent-record problem flow and the second to
     * the online suggestion form.
     */
    private LinearLayout mLLOrderFeed;
    private LinearLayout mLLSuggestFeed;
    private DefaultOptionItemView viewParkFeedback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_feed_back);
        initView();
        initTitle();

    }
    private void initTitle() {
        setTabTitle(R.string.feedback_online);
    }

    private void initView() {
        mLLOrderFeed = (LinearLayout) findViewById(R.id.ll_order_feed);
        mLLSuggestFeed = (LinearLayout) findViewById(R.id.ll_suggest);


        viewOrderFeedback = (DefaultOptionItemView) findViewById(R.id.view_order_feedback);
        viewParkFeedback = (DefaultOptionItemView) findViewById(R.id.view_park_feedback);
        viewSuggestFeedback = (DefaultOptionItemView) findViewById(R.id.view_suggest_feedback);

        mLLOrderFeed.setOnClickListener(this);
        mLLSuggestFeed.setOnClickListener(this);
        viewOrderFeedback.setOnClickListener(this);
        viewSuggestFeedback.setOnClickListener(this);

        // A view holds one click listener, so this and the three calls below replace the listeners
        // set to this activity just above, and these anonymous handlers are the ones that run.
        mLLOrderFeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ETCPClickUtil.logEvent(getApplication(), "center_problem");
                startFeedBackActivity();
            }
        });

        mLLSuggestFeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEvent("set_online_enter");
                startSuggestFeedBackActivity();
            }
        });


        viewOrderFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ETCPClickUtil.logEvent(mContext, "problem_myproblem");
                startMyOrderFeedBackActivity();
            }
        });

        // The parking feedback row logs no event before opening its page.
        viewParkFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startParkFeedBackActivity();
            }
        });

        viewSuggestFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEvent("set_feedback_mine");
                startMySuggestFeedBackActivity();
            }
        });
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK continues the flow, so a cancelled login leaves the user on this menu.
        // For example, a logged-out tap on parking feedback starts login with code 17, and on
        // success startParkFeedBackActivity runs again and now opens the page.
        if (Activity.RESULT_OK == resultCode) {
            if (11 == requestCode) {
                startFeedBackActivity();
            } else if (17 == requestCode) {
                startParkFeedBackActivity();
            } else if (12 == requestCode) {
                startSuggestFeedBackActivity();
            } else if (33 == requestCode) {
                startMyOrderFeedBackActivity();
            } else if (34 == requestCode){
                startMySuggestFeedBackActivity();
            }
        }
    }

    /**
     * 有订单反馈记录就要登陆，直接显示列表
     */
    private void startFeedBackActivity() {
        if (!UserManager.isLoggedIn()) {
            startLoginActivity(11);
        } else {
            startActivity(RecentParkingRecordFeedBackActivity.getRecordFeedbackIntent(this));
        }


    }

    /**
     * 停车反馈
     */
    private void startParkFeedBackActivity() {
        if (!UserManager.isLoggedIn()) {
            startLoginActivity(17);
        } else {
            // Opens PARKING_FEEDBACK_URL as an in-app page with request code 10 and the
            // my_parking_record_feedback title. onActivityResult has no branch for 10, so that
            // page's result has no effect here.
            UriUtils.openUri(this, 10, UriUtils.UrlType.Inside, UrlConfig.PARKING_FEEDBACK_URL, getString(R.string.my_parking_record_feedback), true);
        }
    }

    /**
     * 在线意见反馈
     */
    private void startSuggestFeedBackActivity() {
        if (!UserManager.isLoggedIn()) {
            startLoginActivity(12);
        } else {
            startActivity(new Intent(this, OnlineFeedbackActivity.class));
        }
    }

    /**
     * 我的反馈
     */
    private void startMySuggestFeedBackActivity() {
        if (!UserManager.isLoggedIn()) {
            startLoginActivity(34);
        } else {
            startActivity(new Intent(this, FeedbackRecordActivity.class));
        }
    }

    /**
     * 我的停车记录反馈
     */
    private void startMyOrderFeedBackActivity() {
        if (!UserManager.isLoggedIn()) {
            startLoginActivity(33);
        } else {
            startActivity(MyParkingRecordFeedBackActivity.getMyRecordFeedbackIntent(mContext));
        }
    }

    /**
     * The request code has to match a branch in onActivityResult, or the user is not taken on to
     * the chosen screen after logging in.
     */
    private void startLoginActivity(int requestCode) {
        Intent intent = new Intent(mContext, LoginActivity.class);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
