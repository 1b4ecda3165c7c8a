/*
 * Lets the user pick a parking coupon and returns it to the calling activity. The list is loaded
 * in pages of 20, using the code of the last loaded ticket as the cursor. A coupon already in use
 * is moved to the top and pre-checked. Tapping an ordinary coupon returns it at once. A coupon
 * whose type has bit 2 set is first validated on the server, and the server's code and value are
 * returned instead. List positions are treated as one ahead of ticket indexes, so position p maps
 * to ltParkingTicket.get(p - 1).
 */
package com.VelveVia.yc.activity.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.client.adapter.ParkingTicketAdapter;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.entity.DiscountRandomCouponEntity;
import com.VelveVia.yc.entity.ParkingTicketEntity;
import com.VelveVia.yc.entity.ParkingTicketEntity.ParkingTicketItemEntity;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.util.ETCPClickUtil;
import com.lorrodex.base.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 停车券选择
 */
public class SelectedParkingTicketActivity extends BaseTitleBarActivity implements AdapterView.OnItemClickListener {
    /**
     * The adapter is built on this same list, and every server page is merged into it, so clearing
     * or reordering it changes what the list displays.
     */
    private ArrayList<ParkingTicketItemEntity> ltParkingTicket = new ArrayList<ParkingTicketItemEntity>();
    private ParkingTicketAdapter mParkingTicketAdapter;
    private PullToRefreshListView mPullRefreshListView;
    /**
     * True only while a pull gesture triggered the load. It suppresses the progress dialog, since
     * the pull header already shows loading.
     */
    private boolean isDragRefresh = false;
    private ListView lvParkingTicket;
    private TextView mNoUse;
    private String mCouponCode;
    private final int PAGE_COUNT = 20;
    /**
     * The paging cursor. An empty value requests the first page and makes the response replace the
     * list rather than extend it.
     */
    private String lastCode = "";
    private String mSynId;
    private Context mContext;
    private DiscountRandomCouponEntity mDiscountRandomCouponEntity = new DiscountRandomCouponEntity();
    /**
     * The list position of the last accepted choice, or -1 when none is chosen. It is used to
     * restore or toggle the check state.
     */
    private int lastCheckedPosition = -1;

    /**
     * The caller receives RESULT_OK with the coupon extras, or result code 100 on back when it
     * passed a non-empty couponCode.
     */
    public static void startSelectedParkingTicketAcitity(Activity activity, int requestCode, String couponCode,
                                                         String synId) {
        Intent intent = new Intent(activity, SelectedParkingTicketActivity.class);
        intent.putExtra("couponCode", couponCode);
        intent.putExtra("synId", synId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_parking_tickets);
        initView();
        registerListener();
        setLeftImageOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                backAction();
            }
        });
        mCouponCode = getIntent().getStringExtra("couponCode");
        mSynId = getIntent().getStringExtra("synId");
        setTabTitle(getString(R.string.parking_ticket));
        // The incoming couponCode is passed to the loader, which moves that coupon to the top and
        // checks it.
        asyGetParkingTickets(mCouponCode, mSynId);
        // 埋点
        ETCPClickUtil.logEvent(mContext, "card_click_choose");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // Whatever position is still checked when the screen is destroyed is packed into the
        // result. Position 1 is ticket index 0.
        int checkedPos = lvParkingTicket.getCheckedItemPosition();
        if (checkedPos >= 1) {
            Intent iResult = new Intent();
            iResult.putExtra("couponCode", ltParkingTicket.get(checkedPos - 1).getCode());
            iResult.putExtra("couponValue", ltParkingTicket.get(checkedPos - 1).getCoupon_value());
            iResult.putExtra("couponType", ltParkingTicket.get(checkedPos - 1).getCoupon_type());
            setResult(RESULT_OK, iResult);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        backAction();
    }

    /**
     * Result 100 is set only when a coupon code came in, or was not cleared since. Otherwise no
     * result is set before finishing.
     */
    private void backAction() {
        if (!TextUtils.isEmpty(mCouponCode)) {
            setResult(100, new Intent());
        }
        finish();
    }

    private void initView() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        lvParkingTicket = mPullRefreshListView.getRefreshableView();

        mParkingTicketAdapter = new ParkingTicketAdapter(this, ltParkingTicket);
        lvParkingTicket.setVisibility(View.VISIBLE);
        lvParkingTicket.setAdapter(mParkingTicketAdapter);
        lvParkingTicket.setOnItemClickListener(this);
        // BOTH enables the pull-down and pull-up gestures, which registerListener maps to
        // reload-from-start and load-next-page.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);

        mNoUse = (TextView) findViewById(R.id.tv_no_use);
        mNoUse.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Unchecking here keeps onDestroy from reporting the old coupon as the result.
                int checkedPos = lvParkingTicket.getCheckedItemPosition();
                if (checkedPos >= 1) {
                    lvParkingTicket.setItemChecked(checkedPos, false);
                    mCouponCode = "";
                }
                // 埋点不使用停车券
                ETCPClickUtil.logEvent(getApplicationContext(), "coupon_choose_not");
                finish();
            }
        });
        initIndicator();
    }

    private void initIndicator() {
        final ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel(getString(R.string.pull_to_refresh_listview_header_hint_normal)); // 刚下拉时显示的提示
        startLabels.setRefreshingLabel(getString(R.string.pull_to_refresh_listview_header_hint_loading)); // 刷新时
        startLabels.setReleaseLabel(getString(R.string.pull_to_refresh_listview_header_hint_ready)); // 下来达到一定距离时，显示的提示

        final ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel(getString(R.string.pull_to_refresh_listview_footer_hint_normal));
        endLabels.setRefreshingLabel(getString(R.string.pull_to_refresh_listview_header_hint_loading));
        endLabels.setReleaseLabel(getString(R.string.pull_to_refresh_listview_footer_hint_ready));
    }

    private void registerListener() {
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                isDragRefresh = true;
                // Resetting the cursor makes the response clear the list and reload it from the
                // first page.
                lastCode = "";
                asyGetParkingTickets(mCouponCode, mSynId);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                isDragRefresh = true;
                // The cursor is kept, so this request asks for the page after the last loaded
                // ticket.
                asyGetParkingTickets(mCouponCode, mSynId);
            }
        });
    }

    /**
     * 停车券列表
     */
    private void asyGetParkingTickets(final String couponCode, String synId) {
        LinkedHashMap<String, String> requestMap = new LinkedHashMap<String, String>();
        requestMap.put("userId", UserManager.getUserId());
        requestMap.put("lastCode", lastCode);
        requestMap.put("clength", String.valueOf(PAGE_COUNT));
        requestMap.put("synId", synId);
        // The progress dialog is shown only for loads not started by a pull, such as the first
        // load in onCreate.
        if (!isDragRefresh) {
            showProgress();
        }
        ETCPHttpUtils.sendRequest(this, UrlConfig.PARKING_TICKETS_URL, requestMap, new RequestCallback() {

            @Override
            public void onSuccess(String responseJson) {
                dismissProgress();
                ParkingTicketEntity parkingTicketEntity = new Gson().fromJson(responseJson,
                        new TypeToken<ParkingTicketEntity>() {
                        }.getType());
                if (parkingTicketEntity.getCode() == 0) {
                    // An empty cursor means this response is a first page, so the old entries are
                    // dropped before merging.
                    if ("".equals(lastCode)) {
                        ltParkingTicket.clear();
                    }

                    ArrayList<ParkingTicketItemEntity> ltParkingTicketTemp = parkingTicketEntity.getData();
                    if (null != ltParkingTicketTemp && ltParkingTicketTemp.size() > 0) {
                        for (ParkingTicketItemEntity ticket : ltParkingTicketTemp) {
                            // contains relies on the entity's equals, so a ticket seen again in an
                            // overlapping page is not added twice.
                            if (!ltParkingTicket.contains(ticket)) {
                                ltParkingTicket.add(ticket);
                            }
                        }
                        // The cursor is taken before sorting, from the last ticket in load order,
                        // so moving the current coupon to the top cannot change the next page's
                        // start.
                        lastCode = ltParkingTicket.get(ltParkingTicket.size() - 1).getCode();
                        sortArrayList(ltParkingTicket, couponCode);
                        mParkingTicketAdapter.setTickets(ltParkingTicket);

                        // After sorting, a matching current coupon sits at index 0, which is list
                        // position 1. That position is checked and remembered as
                        // lastCheckedPosition.
                        if (!TextUtils.isEmpty(couponCode) && couponCode.equals(ltParkingTicket.get(0).getCode())) {
                            lvParkingTicket.setItemChecked(1, true);
                            lvParkingTicket.setSelection(0);
                            lastCheckedPosition = 1;
                        }
                    }
                } else {
                    ToastUtil.showWithIcon(parkingTicketEntity.getMessage(), R.drawable.toast_error_icon);
                }
                // Both the success and error paths end the pull animation. Without this, a
                // pull-started load would leave the header spinning.
                mPullRefreshListView.onRefreshComplete();
            }

            @Override
            public void onFailure(int statusCode, Object object, Throwable t) {
                dismissProgress();
                ToastUtil.showWithIcon(getString(R.string.request_error_msg, statusCode), R.drawable.toast_error_icon);
                mPullRefreshListView.onRefreshComplete();
            }
        });
        // This runs right after the request is sent, not when it finishes. The flag only needs to
        // last until showProgress is decided above.
        isDragRefresh = false;
    }

    /**
     * 重新排序，选中状态
     */
    private void sortArrayList(ArrayList<ParkingTicketItemEntity> list, String couponCode) {
        // With an empty couponCode the list keeps server order.
        if (!TextUtils.isEmpty(couponCode)) {
            for (ParkingTicketItemEntity model : list) {
                if (couponCode.equals(model.getCode())) {
                    // The method returns right after moving the item, so the for-each loop never
                    // continues over a list it has just changed, which would throw
                    // ConcurrentModificationException.
                    list.remove(model);
                    list.add(0, model);
                    return;
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A ticket whose available value is not "1" cannot be chosen. The tap is undone by
        // re-checking the previous choice, or by unchecking the tapped row when nothing was
        // chosen.
        if (!"1".equals(ltParkingTicket.get(position - 1).getAvailable())) {
            if (lastCheckedPosition != -1) {
                lvParkingTicket.setItemChecked(lastCheckedPosition, true);
            } else {
                lvParkingTicket.setItemChecked(position, false);
            }
            return;
        }
        // If the list's checked position still equals the remembered one after the tap, the tap is
        // treated as deselecting it. This clears the coupon code so neither back nor onDestroy
        // returns it.
        if (lastCheckedPosition == lvParkingTicket.getCheckedItemPosition()) {
            lvParkingTicket.setItemChecked(position, false);
            mCouponCode = "";
            lastCheckedPosition = -1;
        } else {
            // 埋点点击选择
            ETCPClickUtil.logEvent(mContext, "card_choose_click");
            lvParkingTicket.setItemChecked(position, true);
            lastCheckedPosition = position;
            // If coupon_type is missing or not a number, the parse fails and 1 is kept, so the
            // coupon is returned directly without validation.
            int couponType = 1;
            try {
                couponType = Integer.parseInt(ltParkingTicket.get(position - 1).getCoupon_type());
            } catch (Exception e) {

            }
            // 随机券需先校验
            if ((couponType & 2) > 0) {
                // 埋点
                ETCPClickUtil.logEvent(mContext, "card_click_choose_lucky");
                // This branch handles coupon types with bit 2 set. For example, type "2" or "3"
                // gives a non-zero value of couponType & 2 and is validated on the server first,
                // while type "1" gives 0 and goes to the else branch.
                asyGetDiscountRandomCouponEntity(ltParkingTicket.get(position - 1).getCode(), position);
            } else {
                // An ordinary coupon is returned with its own code, value and type, and the screen
                // closes at once.
                Intent iResult = new Intent();
                iResult.putExtra("couponCode", ltParkingTicket.get(position - 1).getCode());
                iResult.putExtra("couponValue", ltParkingTicket.get(position - 1).getCoupon_value());
                iResult.putExtra("couponType", ltParkingTicket.get(position - 1).getCoupon_type());
                setResult(RESULT_OK, iResult);
                finish();
            }
        }
    }

    /**
     * 校验随机抽取的停车券
     */
    private void asyGetDiscountRandomCouponEntity(String code, final int position) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("couponCode", code);
        params.put("synId", mSynId);
        params.put("userId", UserManager.getUserId());

        ETCPHttpUtils.sendTaggedRequest(this, UrlConfig.VALIDATE_DISCOUNT_RANDOM_COUPON_URL, params, new RequestCallback() {

            @Override
            public void onSuccess(String responseJson) {
                mDiscountRandomCouponEntity = new Gson().fromJson(responseJson,
                        new TypeToken<DiscountRandomCouponEntity>() {
                        }.getType());
                if (mDiscountRandomCouponEntity.getCode() == 0) {
                    Intent iResult = new Intent();
                    // The returned code and value come from the validation response, not the
                    // tapped list item. Only couponType is taken from the list, and the fee and
                    // warning extras are added only on this path.
                    iResult.putExtra("couponCode", mDiscountRandomCouponEntity.getData().getCode());
                    iResult.putExtra("couponValue", mDiscountRandomCouponEntity.getData().getCoupon_value());
                    iResult.putExtra("couponType", ltParkingTicket.get(position - 1).getCoupon_type());
                    iResult.putExtra("receivalFee", mDiscountRandomCouponEntity.getData().getReceivalFee());
                    iResult.putExtra("feechangedWarning", mDiscountRandomCouponEntity.getData().getFeechangedWarning());
                    setResult(RESULT_OK, iResult);
                    finish();
                } else {
                    // A rejected coupon resets all selection state, so the user can pick again and
                    // onDestroy or back will not report it.
                    lvParkingTicket.setItemChecked(position, false);
                    mCouponCode = "";
                    lastCheckedPosition = -1;
                    ToastUtil.showResWithIcon(R.string.data_error, R.drawable.toast_error_icon);
                }
            }

            @Override
            public void onFailure(int statusCode, Object object, Throwable t) {
                // A network failure is handled the same way as a rejection, except that the toast
                // shows the status code.
                lvParkingTicket.setItemChecked(position, false);
                mCouponCode = "";
                lastCheckedPosition = -1;
                ToastUtil.showWithIcon(getString(R.string.request_error_msg, statusCode), R.drawable.toast_error_icon);
            }
        }, "validate");
    }
}
