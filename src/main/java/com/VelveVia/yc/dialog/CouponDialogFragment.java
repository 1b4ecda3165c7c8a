/*
 * Shows a full-width bottom dialog listing coupons for one parking record, loaded page by page,
 * and hands the recalculated parking fee for the chosen coupon back to the caller. The caller
 * builds it with newInstance, sets the fee callback, then calls showDialog. onCreate reads the car
 * id, record sync id and default coupon code from the wrapper, and each onResume reloads the first
 * page. Load-more fetches further pages, which setData merges into the list the adapter was built
 * with. Tapping a coupon or "no use" calls requestParkingInfo, which on success passes the first
 * fee entry to the callback and closes the dialog.
 */
package com.VelveVia.yc.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.api.HomeApi;
import com.VelveVia.yc.funMap.fragment.home.adapter.HomeCouponAdapter;
import com.VelveVia.yc.funMap.fragment.home.entity.HomeCardEntity;
import com.VelveVia.yc.funMap.fragment.home.entity.HomeCardWrapperEntity;
import com.VelveVia.yc.funMap.fragment.home.entity.HomeCouponEntity;
import com.VelveVia.yc.util.ViewUtils;
import com.alibaba.fastjson.JSON;
import com.lorrodex.base.api.ApiCallback;
import com.lorrodex.base.dialog.DialogUtils;
import com.lorrodex.base.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.lorrodex.base.callback.MultiCallBack;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 优惠券
 */
public class CouponDialogFragment extends DialogFragment implements View.OnClickListener {
    private Context mContext;
    private Dialog mProgressDialog;
    /**
     * Receives the view that was tapped and the first fee entry from a successful
     * requestParkingInfo; it may stay null, in which case a choice only marks the selection and
     * closes the dialog.
     */
    private MultiCallBack<View, HomeCardEntity.DataEntity.ParkingFeeInfosEntity> mMultiCallBack;//多功能回调

    private HomeCouponAdapter mHomeCouponAdapter;
    //高级刷新布局
    private SmartRefreshLayout mPullToRefreshLayout;

    private RecyclerView mRvCoupon;
    /**
     * Shared with the adapter from onCreateView onward; setData and onResume only change it in
     * place and then call notifyCouponDataSetChanged, and it is never reassigned.
     */
    private List<HomeCouponEntity.DataEntity.CouponsEntity> mCouponsEntities = new ArrayList<>();
    private TextView tvNoUse;
    private TextView mTvClose;
    private HomeCardWrapperEntity mHomeCardWrapperEntity;
    private HomeCardEntity.DataEntity.ParkingFeeInfosEntity mParkingFeeInfosEntity;

    private String mCarId = "";
    private String mSynId = "";
    private String mDefaultCouponCode = "";
    /**
     * Code of the last listed coupon, sent with every getCouponList call; setData updates it after
     * each page and onResume empties it.
     */
    private String mLastCode = "";
    private LinearLayoutManager mLinearLayoutManager;

    public CouponDialogFragment() {
    }

    /**
     * The arguments Bundle stays empty, so the wrapper lives only in the field set here.
     */
    public static CouponDialogFragment newInstance(HomeCardWrapperEntity homeCardWrapperEntity) {
        Bundle args = new Bundle();
        CouponDialogFragment fragment = new CouponDialogFragment();
        fragment.setArguments(args);
        fragment.setHomeCardWrapperEntity(homeCardWrapperEntity);
        return fragment;
    }

    /**
     * 请求优惠信息
     */
    private void request(String couponCode, boolean showProgress) {
        // Only the first page from onResume shows the loading dialog; load-more passes false and
        // relies on the refresh layout's own footer.
        if (showProgress) {
            showProgress();
        }
        HomeApi.getCouponList(mContext, mSynId, couponCode, mLastCode, mCarId, new ApiCallback() {
            @Override
            public void onFailure(int statusCode, Object headers, Throwable throwable) {
                dismissProgress();
                // finishLoadMore runs on both outcomes so the load-more footer never stays
                // spinning.
                mPullToRefreshLayout.finishLoadMore();
                ToastUtil.showToast(mContext.getString(R.string.request_error_msg, statusCode));
                setEmptyView();
            }

            @Override
            public void onSuccess(String result) {
                dismissProgress();
                setData(result);
                mPullToRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 请求停车信息
     */
    private void requestParkingInfo(final View view, String carId, String code, final HomeCouponEntity.DataEntity.CouponsEntity couponsEntity) {
        showProgress();
        HomeApi.getParkingFeeInfo(mContext, carId, code, new ApiCallback() {
            @Override
            public void onFailure(int statusCode, Object headers, Throwable throwable) {
                dismissProgress();
                ToastUtil.showToast(mContext.getString(R.string.request_error_msg, statusCode));
            }

            @Override
            public void onSuccess(String result) {
                try {
                    dismissProgress();
                    HomeCardEntity entity = JSON.parseObject(result, HomeCardEntity.class);
                    // Starts true and is cleared only when a successful response carries a
                    // non-empty fee list. So a failed response shows its own message and then the
                    // data_error toast, and a null parse result shows only data_error.
                    boolean dataErrorFlag = true;
                    if (entity != null) {
                        if (entity.isSuccess()) {
                            List<HomeCardEntity.DataEntity.ParkingFeeInfosEntity> parkingFeeInfos = entity.getData().getParkingFeeInfos();
                            if (parkingFeeInfos != null && parkingFeeInfos.size() > 0) {
                                dataErrorFlag = false;//有数据
                                final HomeCardEntity.DataEntity.ParkingFeeInfosEntity parkingFeeInfosEntity = parkingFeeInfos.get(0);
                                // The close is posted 300 ms later on the tapped view, after the
                                // selection and callback below have run; dismissAllowingStateLoss
                                // does not throw if the activity state was already saved by then.
                                view.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissAllowingStateLoss();//刷新后关闭
                                    }
                                }, 300);
                                // The "no use" path passes a null coupon, so the adapter's
                                // selection is left as it was.
                                if (couponsEntity != null) {
                                    mHomeCouponAdapter.setSelected(couponsEntity);
                                }
                                if (mMultiCallBack != null) {
                                    mMultiCallBack.execute(view, parkingFeeInfosEntity);
                                }
                            }
                        } else {
                            ToastUtil.showToast(entity.getMessage());
                        }
                    }
                    if (dataErrorFlag) {
                        ToastUtil.showToastRes(R.string.data_error);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToastRes(R.string.data_error);
                }
            }
        });
    }

    /**
     * 设置数据
     */
    private void setData(String result) {
        try {
            HomeCouponEntity entity = JSON.parseObject(result, HomeCouponEntity.class);
            if (entity != null) {
                if (entity.isSuccess()) {
                    HomeCouponEntity.DataEntity dataEntity = entity.getData();
                    if (dataEntity != null) {
                        List<HomeCouponEntity.DataEntity.CouponsEntity> couponsEntities = dataEntity.getCoupons();
                        if (couponsEntities != null) {
                            // New items are appended first, then the head is set aside and one
                            // copy of the default code is removed. Example: [A, B, a, C] where A
                            // and a carry the default code becomes [B, a, C], then [B, C] after
                            // the loop, then [A, B, C]. On load-more, [A, B, C] plus [D, a2] gives
                            // [A, B, C, D].
                            mCouponsEntities.addAll(couponsEntities);
                            HomeCouponEntity.DataEntity.CouponsEntity defaultCoupon = null;
                            // On later pages, index 0 is the coupon already at the top, so the
                            // reinsertion keeps it first.
                            if (mCouponsEntities.size() > 0) {
                                defaultCoupon = mCouponsEntities.remove(0);
                            }
                            //移除默认数据
                            for (Iterator<HomeCouponEntity.DataEntity.CouponsEntity> it = mCouponsEntities.iterator(); it.hasNext(); ) {
                                HomeCouponEntity.DataEntity.CouponsEntity couponsEntity = it.next();
                                if (mDefaultCouponCode.equalsIgnoreCase(couponsEntity.getCode())) {
                                    it.remove();
                                    // Only the first match after the head is removed; a second
                                    // coupon with the default code in the same list would remain.
                                    break;
                                }
                            }
                            //置入第一条数据
                            if (defaultCoupon != null) {
                                mCouponsEntities.add(0, defaultCoupon);
                            }
                            if (mCouponsEntities != null && !mCouponsEntities.isEmpty()) {
                                mLastCode = mCouponsEntities.get(mCouponsEntities.size() - 1).getCode();
                            }
                            // Reached only when a coupon list, even an empty one, was returned. A
                            // successful response without data or coupons falls through without
                            // refreshing the adapter, and an unsuccessful one only shows its
                            // message.
                            setEmptyView();
                            mHomeCouponAdapter.notifyCouponDataSetChanged();
                            return;
                        }
                    }
                } else {
                    ToastUtil.showToast(entity.getMessage());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            setEmptyView();
        }
    }

    /**
     * 设置空数据布局
     */
    private void setEmptyView() {
        try {
            // Runs after every loaded page and on failure; an exception here, such as the adapter
            // not yet existing, is printed and ignored.
            mHomeCouponAdapter.setEmptyView(R.layout.home_coupon_no_data, mRvCoupon);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void dismissProgress() {
        try {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored after super.onAttach so requests, toasts and the loading dialog all use the
        // attached context.
        mContext = getContext();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_close) {
            dismissAllowingStateLoss();

        } else if (id == R.id.tv_no_use) {//不使用
            // An empty code asks for the fee without any coupon, and a successful answer closes
            // the dialog like a coupon choice.
            requestParkingInfo(v, mCarId, "", null);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The wrapper comes only through the setter, because newInstance puts nothing in the
        // arguments Bundle. Recreated by the system, the dialog has neither it nor its callback,
        // so it closes.
        if (mHomeCardWrapperEntity == null) {
            dismissAllowingStateLoss();
        } else {
            mParkingFeeInfosEntity = mHomeCardWrapperEntity.getParkingFeeInfosEntity();
            if (mParkingFeeInfosEntity != null) {
                mDefaultCouponCode = mParkingFeeInfosEntity.getDefaultCouponCode();
                mCarId = mParkingFeeInfosEntity.getCarId();
                mSynId = mParkingFeeInfosEntity.getParkingRecordSynid();
            }
        }
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog uses this fragment's theme and is shown here, before its window attributes
        // are changed.
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), getTheme()).create();
        alertDialog.show();
        final Window window = alertDialog.getWindow();
        // A transparent window background leaves the inflated layout as the only visible surface.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        final WindowManager.LayoutParams params = window.getAttributes();
        // Bottom gravity with MATCH_PARENT width turns the window into a full-width bottom sheet,
        // and the style sets its enter and exit animation.
        params.gravity = Gravity.BOTTOM;//底
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.windowAnimations = R.style.BottomDialogAnim;//添加动画
        window.setAttributes(params);

        return alertDialog;
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.fragment_dialog_coupon, container, false);
        //刷新控件
        mPullToRefreshLayout = (SmartRefreshLayout) ViewUtils.findChildView(root, R.id.refresh_view);
        // Pull-to-refresh is off because onResume already reloads the first page; only load-more
        // stays active for further pages.
        mPullToRefreshLayout.setEnableRefresh(false);
        mPullToRefreshLayout.setEnableLoadMore(true);
        mPullToRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                request("", false);
            }
        });

        mRvCoupon = (RecyclerView) ViewUtils.findChildView(root, R.id.rv_coupon);
        mTvClose = (TextView) ViewUtils.findChildView(root, R.id.tv_close);
        mTvClose.setOnClickListener(this);
        // mDefaultCouponCode has already been filled by onCreate, which runs before onCreateView
        // in the fragment lifecycle.
        mHomeCouponAdapter = new HomeCouponAdapter(mContext, mCouponsEntities, mDefaultCouponCode);
        mRvCoupon.setAdapter(mHomeCouponAdapter);
        //优惠多功能回调
        mHomeCouponAdapter.setMultiCallBack(mRvCoupon, new MultiCallBack<View, HomeCouponEntity.DataEntity.CouponsEntity>() {
            @Override
            public void execute(View view, HomeCouponEntity.DataEntity.CouponsEntity couponsEntity) {
                String code = couponsEntity.getCode();
                // Choosing the default coupon sends no request and leaves the dialog open. The
                // match ignores case, the same rule setData uses when removing the duplicate.
                if (!code.equalsIgnoreCase(mDefaultCouponCode)) {//操作默认优惠券时不请求
                    requestParkingInfo(view, mCarId, code, couponsEntity);
                }
            }
        });

        mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRvCoupon.setLayoutManager(mLinearLayoutManager);
        tvNoUse = (TextView) ViewUtils.findChildView(root, R.id.tv_no_use);
        tvNoUse.setOnClickListener(this);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume clears the list and resets mLastCode, so the request fetches a fresh first
        // page.
        mLastCode = "";
        mCouponsEntities.clear();
        mHomeCouponAdapter.notifyCouponDataSetChanged();
        // The first page sends the default coupon code, while load-more sends an empty code and
        // relies on mLastCode.
        request(mDefaultCouponCode, true);
    }


    /**
     * Has to be called before the fragment is added; onCreate closes the dialog when the wrapper
     * is still null.
     */
    public void setHomeCardWrapperEntity(HomeCardWrapperEntity homeCardWrapperEntity) {
        mHomeCardWrapperEntity = homeCardWrapperEntity;
    }

    /**
     * Set this before a coupon can be chosen; without it, a successful choice only closes the
     * dialog.
     */
    public void setMultiCallBack(MultiCallBack<View, HomeCardEntity.DataEntity.ParkingFeeInfosEntity> multiCallBack) {
        mMultiCallBack = multiCallBack;
    }

    public void showDialog(FragmentActivity fragmentActivity) {
        FragmentTransaction ft = fragmentActivity.getSupportFragmentManager().beginTransaction();
        ft.add(this, "CouponDialogFragment");
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state, at the cost of the transaction not being restored.
        ft.commitAllowingStateLoss();
    }

    public void showProgress() {
        try {
            // The loading dialog is created once on first use and reused; failures are printed and
            // ignored so a request still goes out.
            if (mProgressDialog == null) {
                mProgressDialog = DialogUtils.createLoadingDialog(mContext);
            }
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
