/*
 * Bottom sheet with a grid of six fixed share targets and a cancel button. onCreate builds the
 * target list, onCreateView sets up the grid and its item click handler, which dismisses the sheet
 * and stores the chosen type in the static ShareManager.shareType. The content to share is kept in
 * a field set through newInstance. showDialog(String) opens a separate DefaultDialogFragment
 * telling the user to install the named app.
 */
package com.VelveVia.yc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.R;
import com.VelveVia.client.adapter.ShareAdapter;
import com.VelveVia.yc.entity.ShareEntity;
import com.VelveVia.yc.entity.ShareInfoEntity;
import com.VelveVia.yc.share.ShareManager;
import com.VelveVia.yc.util.ViewUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class ShareDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Upper bound on grid columns.
     */
    private static int SPAN_COUNT = 3;
    private Context mContext;
    private ShareInfoEntity mShareInfoEntity;
    private RecyclerView mRecyclerView;
    private ShareAdapter shareAdapter;
    private TextView mTvCancel;
    /**
     * Filled in onCreate; its order is the order shown in the grid.
     */
    private List<ShareEntity> shareEntities = new ArrayList<>();

    /**
     * The share info lives in a field, not in the arguments, so it is not restored if the system
     * recreates the fragment.
     */
    public static ShareDialogFragment newInstance(ShareInfoEntity shareInfoEntity) {
        ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
        shareDialogFragment.setShareInfoEntity(shareInfoEntity);
        return shareDialogFragment;
    }

    public ShareInfoEntity getShareInfoEntity() {
        return mShareInfoEntity;
    }

    @Override
    public void onClick(View v) {
        // Only the cancel text is wired to this listener.
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured once in onCreate, after the fragment is attached.
        mContext = getContext();
        // Each entry pairs a display name, a type string and an icon; the type string is what
        // ShareManager.shareType receives on click.
        ShareEntity shareEntity1 = new ShareEntity();
        shareEntity1.setName("微信好友群");
        shareEntity1.setType("weixin");
        shareEntity1.setResId(R.drawable.share_weixin_icon);

        ShareEntity shareEntity2 = new ShareEntity();
        shareEntity2.setName("微信朋友圈");
        shareEntity2.setType("pengyouquan");
        shareEntity2.setResId(R.drawable.share_circle_icon);

        ShareEntity shareEntity3 = new ShareEntity();
        shareEntity3.setName("微博");
        shareEntity3.setType("SINA");
        shareEntity3.setResId(R.drawable.share_sina_icon);

        ShareEntity shareEntity4 = new ShareEntity();
        shareEntity4.setName("QQ");
        shareEntity4.setType("QQ");
        shareEntity4.setResId(R.drawable.share_qq_icon);

        ShareEntity shareEntity5 = new ShareEntity();
        shareEntity5.setName("QQ空间");
        shareEntity5.setType("QZONE");
        shareEntity5.setResId(R.drawable.share_qzone_icon);

        ShareEntity shareEntity6 = new ShareEntity();
        shareEntity6.setName("支付宝好友");
        shareEntity6.setType("ALIPAY");
        shareEntity6.setResId(R.drawable.share_alipay_icon);

        // The list is created with the instance and onCreate fills it, so the grid holds these six
        // entries in this order.
        shareEntities.add(shareEntity1);
        shareEntities.add(shareEntity2);
        shareEntities.add(shareEntity3);
        shareEntities.add(shareEntity4);
        shareEntities.add(shareEntity5);
        shareEntities.add(shareEntity6);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.fragment_share, container, false);
        mTvCancel = ViewUtils.findChildView(rootView, R.id.tv_cancel);
        mTvCancel.setOnClickListener(this);
        mRecyclerView = ViewUtils.findChildView(rootView, R.id.rv_share);
        // Fewer entries than SPAN_COUNT give one column each (e.g. 2 % 3 = 2); otherwise
        // SPAN_COUNT is used, so six entries make 3 columns in 2 rows.
        int spanCount = shareEntities.size() < SPAN_COUNT ? shareEntities.size() % SPAN_COUNT : SPAN_COUNT;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        shareAdapter = new ShareAdapter(getContext(), shareEntities);
        mRecyclerView.setAdapter(shareAdapter);
        shareAdapter.setOnItemClickListener(new ShareAdapter.OnItemClickListener<ShareEntity>() {
            @Override
            public void onItemClick(ShareEntity shareEntity, int position) {
                // The sheet is dismissed and the type stored before any check, so shareType is set
                // even when share info is null or the activity is gone or finishing.
                dismissAllowingStateLoss();
                ShareManager.shareType = shareEntity.getType();
                if (mShareInfoEntity == null) {
                    return;
                }
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
            }
        });
        return rootView;
    }

    /**
     * 设置分享内容
     */
    public void setShareInfoEntity(ShareInfoEntity shareInfoEntity) {
        mShareInfoEntity = shareInfoEntity;
    }

    /**
     * 弹框提示AppName
     */
    public void showDialog(String appName) {
        // Inserts appName into the string resource as its format argument; getString requires the
        // fragment to be attached.
        String msg = getString(R.string.please_intall_app_text, appName);
        DefaultDialogFragment.Builder builder = new DefaultDialogFragment.Builder();
        builder.setMessage(msg);
        // The only button just closes the prompt.
        builder.setLeftButton("返回", new DefaultDialogFragment.DialogButtonListener() {
            @Override
            public void onClick(View view, DialogFragment dialogFragment) {
                dialogFragment.dismissAllowingStateLoss();
            }
        });
        // Shown through the activity's fragment manager, not as a child of this sheet, so it can
        // stay after the sheet is dismissed.
        builder.show(getActivity().getSupportFragmentManager(), "defaultDialogFragment");
    }

    /**
     * 弹框
     */
    public void showDialog(FragmentActivity fragmentActivity) {
        // Shows the sheet under the tag "ShareDialogFragment" in the activity's fragment manager.
        show(fragmentActivity.getSupportFragmentManager(), "ShareDialogFragment");
    }

}
