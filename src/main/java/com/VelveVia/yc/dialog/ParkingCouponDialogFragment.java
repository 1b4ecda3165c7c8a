/*
 * A bottom-anchored, full-width sheet that lists the parking coupons for one parking record. The
 * parking id and sync id come from the wrapper entity given to newInstance and are read in
 * onCreate. onCreateView builds an adapter over mCouponsEntities, and every onResume calls
 * HomeApi.queryParkingInfoByPark with a loading dialog shown. The response is parsed with fastjson
 * into that same list, which the adapter holds by reference, so refilling the list and notifying
 * the adapter is how results appear. A failed request shows a toast and the empty view.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.api.HomeApi;
import com.VelveVia.yc.funMap.fragment.home.adapter.HomeParkingCouponAdapter;
import com.VelveVia.yc.funMap.fragment.home.entity.HomeCardEntity;
import com.VelveVia.yc.funMap.fragment.home.entity.HomeCardWrapperEntity;
import com.VelveVia.yc.funMap.fragment.home.entity.HomeParkingCouponEntity;
import com.VelveVia.yc.util.ViewUtils;
import com.alibaba.fastjson.JSON;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.dialog.DialogUtils;
import com.lorrodex.base.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ParkingCouponDialogFragment extends DialogFragment implements View.OnClickListener {

    private Context mContext;
    /**
     * Held only in a field, not in the arguments Bundle, so it is lost when the system recreates
     * the fragment.
     */
    private HomeCardWrapperEntity mHomeCardWrapperEntity;
    private HomeCardEntity.DataEntity.ParkingFeeInfosEntity mParkingFeeInfosEntity;

    private SmartRefreshLayout mPullToRefreshLayout;

    private RecyclerView mRvCoupon;
    private FrameLayout mFlClose;

    private Dialog mProgressDialog;

    /**
     * This same list instance is handed to the adapter, so it must be cleared and refilled, not
     * replaced, or the adapter would keep showing the old list.
     */
    private List<HomeParkingCouponEntity.DataEntity.CouponsEntity> mCouponsEntities = new ArrayList<>();
    private HomeParkingCouponAdapter mHomeParkingCouponAdapter;
    private LinearLayoutManager mLinearLayoutManager;

    private String mParkingId = "";
    private String mSynId = "";

    public ParkingCouponDialogFragment() {
    }

    /**
     * The Bundle stays empty and the wrapper is passed through a setter, so it must be set before
     * the fragment is shown.
     */
    public static ParkingCouponDialogFragment newInstance(HomeCardWrapperEntity homeCardWrapperEntity) {

        Bundle args = new Bundle();

        ParkingCouponDialogFragment fragment = new ParkingCouponDialogFragment();
        fragment.setArguments(args);
        fragment.setHomeCardWrapperEntity(homeCardWrapperEntity);

        return fragment;
    }

    private void request() {
        showProgress();
        // Both callbacks close the loading dialog first, so it does not stay up after the request
        // ends.
        HomeApi.queryParkingInfoByPark(mContext, mSynId, mParkingId, new RequestCallback() {
            @Override
            public void onSuccess(String response) {
                dismissProgress();
                setData(response);
            }

            @Override
            public void onFailure(int errorCode, Object errorObj, Throwable t) {
                dismissProgress();
                ToastUtil.showError(mContext.getString(R.string.request_error_msg, errorCode));
                setEmptyView();
            }
        });
    }

    /**
     * The list is cleared before parsing, so coupons do not pile up across resumes. On success the
     * empty view is registered and the adapter notified, so a null data or a null coupons list
     * gives zero rows with the empty layout. When success is false, only the server message is
     * shown as a toast.
     */
    private void setData(String response) {
        try {
            mCouponsEntities.clear();
            HomeParkingCouponEntity homeCouponEntity = JSON.parseObject(response, HomeParkingCouponEntity.class);
            if(homeCouponEntity != null) {
                if(homeCouponEntity.isSuccess()) {
                    HomeParkingCouponEntity.DataEntity dataEntity = homeCouponEntity.getData();
                    if(dataEntity != null) {
                        List<HomeParkingCouponEntity.DataEntity.CouponsEntity> coupons = dataEntity.getCoupons();
                        if(coupons != null) {
                            mCouponsEntities.addAll(coupons);
                        }
                    }
                    setEmptyView();
                    mHomeParkingCouponAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showError(homeCouponEntity.getMessage());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            setEmptyView();
        }
    }

    /**
     * Any exception here, such as from a null adapter or RecyclerView, is printed and swallowed
     * rather than thrown.
     */
    private void setEmptyView() {
        try {
            mHomeParkingCouponAdapter.setEmptyView(R.layout.home_coupon_no_data, mRvCoupon);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no loading dialog exists or it is not showing; exceptions from dismiss are
     * printed and swallowed.
     */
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
        // Captured at attach time so that request, the adapter and the loading dialog all use this
        // context.
        mContext = getContext();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_close:
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no fee info, both ids stay empty and the request is still sent with them.
        // Recreated by the system, the dialog has no wrapper nor its callback, so it closes.
        if(mHomeCardWrapperEntity == null) {
            dismissAllowingStateLoss();
        } else {
            mParkingFeeInfosEntity = mHomeCardWrapperEntity.getParkingFeeInfosEntity();
            if(mParkingFeeInfosEntity != null) {
                mParkingId = mParkingFeeInfosEntity.getParkingId();
                mSynId = mParkingFeeInfosEntity.getParkingRecordSynid();
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new AlertDialog.Builder(getActivity(), getTheme()).create();
        dialog.show();

        Window window = dialog.getWindow();
        //设置除DecorView之外的内容背景为透明。
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Changes made to these params only reach the window once setAttributes is called below.
        WindowManager.LayoutParams params = window.getAttributes();
        //设置dialog的显示位置
        params.gravity = Gravity.BOTTOM;
        // 宽度持平
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        //底部进出动画
        params.windowAnimations = R.style.BottomDialogAnim;
        window.setAttributes(params);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.fragment_dialog_parking_coupon, container, false);
        // Pull-to-refresh and load-more are both turned off, so the SmartRefreshLayout only hosts
        // the list and the data is reloaded only from onResume.
        mPullToRefreshLayout = (SmartRefreshLayout) ViewUtils.findChildView(linearLayout, R.id.refresh_view);
        mPullToRefreshLayout.setEnableRefresh(false);
        mPullToRefreshLayout.setEnableLoadMore(false);

        mRvCoupon = (RecyclerView) ViewUtils.findChildView(linearLayout, R.id.rv_coupon);

        mFlClose = (FrameLayout) ViewUtils.findChildView(linearLayout, R.id.fl_close);
        mFlClose.setOnClickListener(this);

        // Gets the shared coupon list and the fee info taken in onCreate, which is null when the
        // wrapper had none.
        mHomeParkingCouponAdapter = new HomeParkingCouponAdapter(mContext, mCouponsEntities, mParkingFeeInfosEntity);
        mRvCoupon.setAdapter(mHomeParkingCouponAdapter);
        mLinearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mRvCoupon.setLayoutManager(mLinearLayoutManager);

        return linearLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the dialog from another screen fetches the coupons
        // again.
        request();
    }

    public void setHomeCardWrapperEntity(HomeCardWrapperEntity homeCardWrapperEntity) {
        mHomeCardWrapperEntity = homeCardWrapperEntity;
    }

    /**
     * Uses commitAllowingStateLoss, so it can be called after the activity has saved its state.
     * The tag is fixed, so repeated calls add separate instances under the same tag.
     */
    public void showDialog(FragmentActivity fragmentActivity) {
        FragmentTransaction transaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
        transaction.add(this, "CouponDialogFragment");
        transaction.commitAllowingStateLoss();
    }

    /**
     * The loading dialog is created once on first use and reused for later requests; exceptions
     * while showing it are printed and swallowed.
     */
    public void showProgress() {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = DialogUtils.createLoadingDialog(mContext);
            }

            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
