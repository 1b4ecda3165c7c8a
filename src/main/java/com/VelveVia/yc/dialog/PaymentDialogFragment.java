/*
 * Bottom-sheet dialog for choosing payment ways for an amount due. The card data's self pay ways
 * appear in a multiple-choice list and its third-party pay ways in a single-choice list, with each
 * entry preselected when its pay-way string is in the set given to newInstance. onCreate converts
 * both lists to PaymentEntity and decides which sections to show; onCreateView binds them to two
 * adapters, and the chosen pay-way strings go back through the MultiCallBack. When self pay ways
 * exist, the result is rebuilt from both adapters' check states when the confirm button is
 * pressed. When there are none, picking a third-party entry reports the choice at once and the
 * dialog closes 300 ms later.
 */
package com.VelveVia.yc.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.funMap.fragment.home.adapter.PaymentAdapter;
import com.VelveVia.yc.funMap.fragment.home.adapter.SelfPaymentAdapter;
import com.VelveVia.yc.funMap.fragment.home.adapter.TrdPaymentAdapter;
import com.VelveVia.yc.funMap.fragment.home.entity.HomeCardEntity;
import com.VelveVia.yc.funMap.fragment.home.entity.HomeCardWrapperEntity;
import com.VelveVia.yc.funMap.fragment.home.entity.PaymentEntity;
import com.VelveVia.yc.util.ViewUtils;
import com.VelveVia.yc.view.DividerItemDecoration;
import com.lorrodex.base.util.StringUtil;

import com.lorrodex.base.callback.MultiCallBack;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class PaymentDialogFragment extends DialogFragment implements View.OnClickListener {

    private Context mContext;

    /**
     * Preselection input from newInstance; it is only read, in onCreate.
     */
    private Set<String> mDefaultSelectPaymentSet = new HashSet<>();
    /**
     * Result set handed to the MultiCallBack, which keeps insertion order. The item callbacks edit
     * it, and getPayWays clears and rebuilds it.
     */
    private Set<String> mSelectPaymentSet = new LinkedHashSet<>();

    /**
     * Converted entries in display order; adapter positions index into these lists, so they must
     * match what the adapters show.
     */
    private List<PaymentEntity> mSelfPayWaysEntities = new LinkedList<>();
    private List<PaymentEntity> mTrdPayWaysEntities = new LinkedList<>();
    /**
     * Initial check states for the adapters: any number of self pay ways, and at most one
     * third-party way.
     */
    private Set<String> mSelectSelfPayWays = new LinkedHashSet<>();
    private Set<String> mSelectTrdPayWays = new LinkedHashSet<>();

    private RelativeLayout mRlPaymentAlternative;
    private TextView mTvPayMoney;
    private RecyclerView mRvEtcpPay;
    private RecyclerView mRvOtherPay;
    private TextView mTvOk;

    /**
     * Amount due, taken from the wrapper entity in onCreate and formatted into the header text in
     * onCreateView.
     */
    private String payMoney;

    /**
     * True only for a non-empty self list; it decides whether a result is confirmed with the
     * button or reported on a third-party tap.
     */
    private boolean isShowEtcpPay; // 是否展示ETCP支付
    private boolean isShowOtherPay; // 是否展示三方支付

    private MultiCallBack mMultiCallBack;

    private PaymentAdapter mEtcpPayAdapter;
    private PaymentAdapter mOtherPayAdapter;
    private HomeCardWrapperEntity mHomeCardWrapperEntity;
    private HomeCardEntity.DataEntity mDataEntity;

    /**
     * Maps each checked position in each adapter's SparseBooleanArray to the entity at that index
     * and skips unchecked keys. For example, self flags {0:true, 1:false} and third-party flags
     * {2:true} give the self entry at 0, then the third-party entry at 2. The set returned is the
     * mSelectPaymentSet field itself.
     */
    private Set<String> getPayWays() {
        // Clearing drops the edits made by the item callbacks, so the confirmed result depends
        // only on the check states.
        mSelectPaymentSet.clear();

        // 获取ETCP支付选择
        SparseBooleanArray etcPayAdapterCheckStates = mEtcpPayAdapter.getCheckStates();

        // 获取其它支付选择
        SparseBooleanArray otherPayAdapterCheckStates = mOtherPayAdapter.getCheckStates();

        int selfSize = etcPayAdapterCheckStates.size();
        for (int i = 0; i < selfSize; i++) {
            int position = etcPayAdapterCheckStates.keyAt(i);

            boolean isChecked = etcPayAdapterCheckStates.valueAt(i);
            if (isChecked) {
                PaymentEntity paymentEntity = mSelfPayWaysEntities.get(position);
                String payWayString = paymentEntity.getPayWayString();

                // Being a set, a pay-way string that appears in both lists is added once.
                mSelectPaymentSet.add(payWayString);
            }
        }

        int otherSize = otherPayAdapterCheckStates.size();
        for (int i = 0; i < otherSize; i++) {
            int position = otherPayAdapterCheckStates.keyAt(i);

            boolean isChecked = otherPayAdapterCheckStates.valueAt(i);
            if (isChecked) {
                PaymentEntity paymentEntity = mTrdPayWaysEntities.get(position);
                String payWayString = paymentEntity.getPayWayString();

                mSelectPaymentSet.add(payWayString);
            }
        }

        return mSelectPaymentSet;
    }

    /**
     * 设置支付信息(必须)
     * @param dataEntity
     * @param homeCardWrapperEntity
     * @return
     */
    public static PaymentDialogFragment newInstance(HomeCardEntity.DataEntity dataEntity,
                                                    HomeCardWrapperEntity homeCardWrapperEntity,
                                                    Set<String> paymentSet) {

        // Arguments go into plain fields, not a Bundle. paymentSet must not be null when either
        // pay list has entries, because onCreate calls contains on it.
        PaymentDialogFragment dialogFragment = new PaymentDialogFragment();

        dialogFragment.setDataEntity(dataEntity);
        dialogFragment.setHomeCardWrapperEntity(homeCardWrapperEntity);
        dialogFragment.setSelectPaymentSet(paymentSet);

        return dialogFragment;
    }

    /**
     * 绑定回调
     * @param multiCallBack
     */
    public void setMultiCallBack(MultiCallBack multiCallBack) {
        mMultiCallBack = multiCallBack;
    }

    public void setDataEntity(HomeCardEntity.DataEntity dataEntity) {
        this.mDataEntity = dataEntity;
    }

    public void setHomeCardWrapperEntity(HomeCardWrapperEntity homeCardWrapperEntity) {
        this.mHomeCardWrapperEntity = homeCardWrapperEntity;
    }

    public void setSelectPaymentSet(Set<String> paymentSet) {
        this.mDefaultSelectPaymentSet = paymentSet;
    }

    public void showDialog(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        // DialogFragment.show commits without allowing state loss, so calling this after the
        // activity has saved its state throws IllegalStateException.
        show(fm, "ShareDialogFragment");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
                // Only in the self-pay layout does the button confirm; otherwise it is labelled as
                // a close button and dismisses without a callback.
                if (isShowEtcpPay) {
                    // 返回已选择的数据
                    Set<String> selectPayWays = getPayWays();
                    if (null != mMultiCallBack) {
                        mMultiCallBack.execute(v, selectPayWays);
                    }
                }

                dismissAllowingStateLoss();

                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = getContext();

        // mDataEntity and mHomeCardWrapperEntity must be set through newInstance before this runs.
        // Recreated by the system, the dialog has neither them nor its callback, so it closes.
        if (null == mDataEntity) {
            dismissAllowingStateLoss();
            return;
        }
        // The third-party list is not null-checked, so getTrdPayWays must return a list.
        List<HomeCardEntity.DataEntity.SelfPayWaysEntity> selfPayWaysEntities = mDataEntity.getSelfPayWays();

        // A null self list leaves isShowEtcpPay at its default false, the same as an empty one.
        if (null != selfPayWaysEntities) {
            // 是否展示自有支付
            isShowEtcpPay = !selfPayWaysEntities.isEmpty();

            for (HomeCardEntity.DataEntity.SelfPayWaysEntity entity : selfPayWaysEntities) {
                PaymentEntity selfPayEntity = PaymentEntity.convertSelfPayWaysEntity(entity);
                mSelfPayWaysEntities.add(selfPayEntity);

                String payWayString = selfPayEntity.getPayWayString();
                // Every self pay way found in the default set is preselected, because that list
                // allows multiple choice.
                if (mDefaultSelectPaymentSet.contains(payWayString)) {
                    mSelectSelfPayWays.add(payWayString);
                }
            }
        }

        List<HomeCardEntity.DataEntity.TrdPayWaysEntity> trdPayWaysEntities = mDataEntity.getTrdPayWays();
        for (HomeCardEntity.DataEntity.TrdPayWaysEntity entity : trdPayWaysEntities) {
            PaymentEntity trdPayEntity = PaymentEntity.convertTrdPayWaysEntity(entity);

            mTrdPayWaysEntities.add(trdPayEntity);

            String payWayString = trdPayEntity.getPayWayString();
            // The isEmpty check keeps only the first third-party match: with defaults {A, B} and
            // third-party ways A then B, only A is preselected, which fits the single-choice list.
            if (mDefaultSelectPaymentSet.contains(payWayString) && mSelectTrdPayWays.isEmpty()) {
                // 三方未选择
                mSelectTrdPayWays.add(payWayString);
            }
        }

        // 是否展示三方支付
        isShowOtherPay = !trdPayWaysEntities.isEmpty();

        // mHomeCardWrapperEntity is read without a null check, so newInstance must be given one.
        payMoney = mHomeCardWrapperEntity.getAlsoPay();
    }

    /**
     * 创建从底部弹出的对话框
     * @param savedInstanceState
     * @return
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity(), getTheme()).create();

        dialog.show();

        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);

        //设置dialogfragment的位置、宽度和出入场动画效果
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;

        wlp.windowAnimations = R.style.BottomDialogAnim;
        window.setAttributes(wlp);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout root is cast to LinearLayout, so it must be one.
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.fragment_dialog_payment, container, false);

        mRlPaymentAlternative = ViewUtils.findChildView(view, R.id.rl_payment_alternative);
        mTvPayMoney = ViewUtils.findChildView(view, R.id.tv_pay_money);
        mTvPayMoney.setText(getString(R.string.home_need_pay_money,
                StringUtil.formatDecimalString(payMoney)));
        mRvEtcpPay = ViewUtils.findChildView(view, R.id.rv_etcp_pay);
        mRvOtherPay = ViewUtils.findChildView(view, R.id.rv_other_pay);

        // Check states start from mSelectSelfPayWays; later taps are tracked by the adapter.
        mEtcpPayAdapter = new SelfPaymentAdapter(mContext, mSelfPayWaysEntities, mSelectSelfPayWays);
        mEtcpPayAdapter.setDefaultChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // Each tap mirrors the item's new state into mSelectPaymentSet; on confirm, getPayWays
        // rebuilds the set regardless.
        mEtcpPayAdapter.setMultiCallBack(mRvEtcpPay, new MultiCallBack<View, PaymentEntity>() {
            @Override
            public void execute(View itemView, PaymentEntity paymentEntity) {
                // 选中或者取消选择
                String payWayString = paymentEntity.getPayWayString();
                if (paymentEntity.isSelect()) {
                    mSelectPaymentSet.add(payWayString);
                } else {
                    mSelectPaymentSet.remove(payWayString);
                }
            }
        });

        mOtherPayAdapter = new TrdPaymentAdapter(mContext, mTrdPayWaysEntities, mSelectTrdPayWays);
        mOtherPayAdapter.setDefaultChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mOtherPayAdapter.setMultiCallBack(mRvOtherPay, new MultiCallBack<View, PaymentEntity>() {
            @Override
            public void execute(final View itemView, PaymentEntity paymentEntity) {
                // 选中或者取消选择
                mSelectPaymentSet.clear();
                String payWayString = paymentEntity.getPayWayString();
                if (paymentEntity.isSelect()) {
                    mSelectPaymentSet.add(payWayString);
                } else {
                    mSelectPaymentSet.remove(payWayString);
                }

                // With no self pay ways there is no confirm step, so this tap is the result; the
                // dismissal is posted on the item view 300 ms after the callback.
                if (!isShowEtcpPay) {
                    // 不展示ETCP支付时立即回调选择结果并关闭对话框

                    if (null != mMultiCallBack) {
                        mMultiCallBack.execute(itemView, mSelectPaymentSet);
                    }

                    itemView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissAllowingStateLoss();
                        }
                    }, 300);
                }
            }
        });

        mRvEtcpPay.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRvEtcpPay.setAdapter(mEtcpPayAdapter);
        mRvEtcpPay.addItemDecoration(new DividerItemDecoration(mContext, 1));

        mRvOtherPay.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRvOtherPay.setAdapter(mOtherPayAdapter);
        mRvOtherPay.addItemDecoration(new DividerItemDecoration(mContext, 1));

        mTvOk = ViewUtils.findChildView(view, R.id.tv_ok);
        mTvOk.setOnClickListener(this);

        // With self pay ways, the button confirms, the self list is shown, and the alternative
        // section appears only when third-party ways exist. Without them, the button closes and
        // both the self list and the alternative section are hidden, while the third-party list
        // keeps its layout visibility.
        if (isShowEtcpPay) {
            mTvOk.setText("确定");
            mRvEtcpPay.setVisibility(View.VISIBLE);

            if (isShowOtherPay) {
                mRlPaymentAlternative.setVisibility(View.VISIBLE);
            } else {
                mRlPaymentAlternative.setVisibility(View.GONE);
            }

        } else {
            mTvOk.setText("关闭");
            mRvEtcpPay.setVisibility(View.GONE);
            mRlPaymentAlternative.setVisibility(View.GONE);
        }

        return view;
    }
}
