/*
 * Lists a user's cars in a RecyclerView and picks each row's layout and decorations from the car's
 * status string, "0" to "3". The constructor builds two popup windows once, one opening upward and
 * one downward, each with a single cancel action. A row's "more" control opens one of them by the
 * row's screen height, saves the row position in the shared popupPosition and shows an optional
 * mask view. Cancel reports that saved position to OnOperationListener. The auto-pay and lock
 * switches report the holder's adapter position at click time, and dismissing either window hides
 * the mask again.
 */
package com.VelveVia.client.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.verify.BeginCarVerifyActivity;
import com.VelveVia.yc.adapter.common.DefaultRecycleViewAdapter;
import com.VelveVia.yc.adapter.common.DefaultRecycleViewHolder;
import com.VelveVia.yc.entity.CarListEntity;
import com.VelveVia.yc.util.DisplayUtil;
import com.VelveVia.yc.util.UriUtils;
import com.VelveVia.yc.view.shape.ShapeButton;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.util.ETCPClickUtil;

import java.util.ArrayList;

public class MyCarRvAdapter extends DefaultRecycleViewAdapter<CarListEntity.DataBean.CarsBean> {
    /**
     * getItemViewType maps status "3" to 3, "2" to 2, "1" to 1 and "0" to 0; getLayoutId turns
     * these into layouts.
     */
    private static final int AUTHED_TYPE = 3;     //审核成功类型
    private static final int AUDITING_TYPE = 2;   //正在审核类型
    private static final int NO_AUDIT_TYPE = 1;   //待认证类型
    private static final int FIND_TYPE = 0;       //待审核类型

    /**
     * An Activity, because bindView starts activities and the dialer from it and both popups
     * inflate their layouts with it.
     */
    private Activity mContext;
    private PopupWindow mPopupWindow;
    private TextView mTvCancel;
    private TextView mTvDownCancel;
    private PopupWindow mPopdownWindow;
    private OnOperationListener mOnOperationListener;
    /**
     * Static, so all instances of this adapter share it; it holds the row of the popup opened last
     * and is read by both cancel handlers.
     */
    private static int popupPosition;
    /**
     * Optional overlay shown while a popup is open; each use checks it for null first.
     */
    private View mMaskView;

    public MyCarRvAdapter(Activity context, ArrayList<CarListEntity.DataBean.CarsBean> items, OnOperationListener onOperationListener, View maskView) {
        super(context, items);
        mContext = context;
        this.mOnOperationListener = onOperationListener;
        mMaskView = maskView;
        // Both windows are built here, before any row binds, because showPopupWidow uses
        // mTvCancel, mTvDownCancel and both windows without null checks.
        initPopupWindow();
        initPopDownWindow();
    }
    /**
     * 初始化向下的弹窗
     **/
    private void initPopDownWindow() {
        //加载弹出框的布局
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.car_manager_more_popdown, null);
        // measure(0, 0) passes MeasureSpec 0, that is UNSPECIFIED with size 0, so the content gets
        // its natural measured size.
        contentView.measure(0, 0);
        mTvDownCancel = contentView.findViewById(R.id.tv_cancel);
        //各个子控件的点击监听
        mTvDownCancel.setOnClickListener(new View.OnClickListener() {
            /**
             * 当View被点击的时候调用
             * @param v The view that was clicked.
             */
            @Override
            public void onClick(View v) {
                if (mOnOperationListener != null) {
                    // Reports the position saved by showPopupWidow, not one captured when this
                    // listener was made.
                    mOnOperationListener.onCancelClicked(popupPosition);
                }
                mPopdownWindow.dismiss();
                // The mask is hidden here and again in the dismiss listener; the visibility check
                // keeps the second call from repeating the change.
                if (mMaskView != null && View.GONE != mMaskView.getVisibility()) {
                    mMaskView.setVisibility(View.GONE);
                }
            }
        });
        mPopdownWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a tap outside or Back close the window. The
        // background drawable below is also set, because older Android versions dismiss a
        // PopupWindow on outside touch only when it has one.
        mPopdownWindow.setFocusable(true);// 获得焦点
        mPopdownWindow.setOutsideTouchable(true);
        //设置背景
        mPopdownWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置样式
        mPopdownWindow.setAnimationStyle(R.style.MorePopupAnim);
        //添加弹窗消失监听
        mPopdownWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            /**
             * 当窗口消失的时候回调
             */
            @Override
            public void onDismiss() {
                /*当弹窗消失后将遮罩隐藏*/
                if (mMaskView != null && View.GONE != mMaskView.getVisibility()) {
                    mMaskView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 初始化向上弹出窗口
     */
    private void initPopupWindow() {
        //加载弹出框的布局
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.car_manager_more_popup, null);
        contentView.measure(0, 0);
        // Same cancel logic as the downward window, so either window reports popupPosition and
        // clears the mask.
        mTvCancel = contentView.findViewById(R.id.tv_cancel);
        //各个子控件的点击监听
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            /**
             * 当View被点击的时候调用
             * @param v The view that was clicked.
             */
            @Override
            public void onClick(View v) {
                if (mOnOperationListener != null) {
                    mOnOperationListener.onCancelClicked(popupPosition);
                }
                mPopupWindow.dismiss();
                if (mMaskView != null && View.GONE != mMaskView.getVisibility()) {
                    mMaskView.setVisibility(View.GONE);
                }
            }
        });
        //声明弹窗
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置可聚焦
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        //设置背景
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置样式
        mPopupWindow.setAnimationStyle(R.style.MorePopupAnim);
        //添加弹窗消失监听
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            /**
             * 当窗口消失的时候回调
             */
            @Override
            public void onDismiss() {
                /*当弹窗消失后将遮罩隐藏*/
                if (mMaskView != null && View.GONE != mMaskView.getVisibility()) {
                    mMaskView.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * 将弹出框显示
     *  @param view
     * @param position
     */
    private void showPopupWidow(View view, int position, CarListEntity.DataBean.CarsBean data) {
        /**根据状态码设置按钮的文字**/
        String status = data.getStatus();
        // Saved before either window opens so its cancel handler can report which row it belongs
        // to.
        popupPosition = position;
        // Statuses "0" and "2" get "撤销申请" (withdraw application); "1", "3" and any other status
        // keep "解绑车牌" (unbind plate). Both windows' labels are set, so whichever opens shows the
        // same text.
        String text = "解绑车牌";
        if ("0".equals(status)) {
            text = "撤销申请";
        } else if ("1".equals(status)) {
            text = "解绑车牌";
        } else if ("2".equals(status)) {
            text = "撤销申请";
        } else if ("3".equals(status)) {
            text = "解绑车牌";
        }
        mTvCancel.setText(text);
        mTvDownCancel.setText(text);

        //获取控件的位置
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Worked case: if these come out as 100, 88, 40 and 240 px, the threshold is 228. A
        // control at y = 200 opens the downward window at (x − 240, 200 + 44 + 20 = 264), and one
        // at y = 500 opens the upward window at (x − 240, 500 − 44 − 5 = 451).
        int headerHeight = DisplayUtil.dip2px(mContext, 50);
        int itemHeight = DisplayUtil.dip2px(mContext, 44);
        int startY = DisplayUtil.dip2px(mContext, 20);
        int startX = DisplayUtil.dip2px(mContext, 120);
        // Rows too close to the top to fit the window above them use the downward window instead.
        if (location[1] < headerHeight + itemHeight + startY) {
            mPopdownWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                    location[0] - startX,
                    location[1] + itemHeight / 2 + startY / 2);
        } else {
            mPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                    location[0] - startX,
                    location[1] - itemHeight / 2 - 5);
        }
        //设置遮罩可见
        if (mMaskView != null && View.VISIBLE != mMaskView.getVisibility()) {
            // The mask is shown after either window opens; each window's dismiss listener hides it
            // again.
            mMaskView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lets callers animate a single removal instead of a full refresh; RecyclerView expects the
     * backing list to have lost that item already.
     */
    public void customNotifyItemRemoved(int position) {
        notifyItemRemoved(position);
    }

    @Override
    public int getItemViewType(int position) {
        // A null status makes the String switch throw NullPointerException; any unlisted string
        // falls to NO_AUDIT_TYPE.
        String status = mItems.get(position).getStatus();
        // Local final strings initialised with literals are compile-time constants, which is what
        // lets them serve as case labels.
        final String status_0 = "0";
        final String status_1 = "1";
        final String status_2 = "2";
        final String status_3 = "3";
        int type = 0;
        switch (status) {
            case status_0:
                type = FIND_TYPE;
                break;
            case status_1:
                type = NO_AUDIT_TYPE;
                break;
            case status_2:
                type = AUDITING_TYPE;
                break;
            case status_3:
                type = AUTHED_TYPE;
                break;
            default:
                type = NO_AUDIT_TYPE;
                break;
        }
        return type;
    }

    @Override
    public int getLayoutId(int type) {
        /*布局*/
        int layoutId = 0;
        // Type 1 and unknown types use item_car_manager, and types 0, 2 and 3 share
        // item_car_manager_auths. bindView null-checks ivAgreement, ll_prompt, ivLockSwitch,
        // tvLockDesc and bt_authentication, so one binder serves both layouts.
        switch (type) {
            case FIND_TYPE:          //类型待审核
                layoutId = R.layout.item_car_manager_auths;
                break;
            case NO_AUDIT_TYPE:      //类型待认证
                layoutId = R.layout.item_car_manager;
                break;
            case AUDITING_TYPE:      //类型正在审核
                layoutId = R.layout.item_car_manager_auths;
                break;
            case AUTHED_TYPE:      //类型审核成功
                layoutId = R.layout.item_car_manager_auths;
                break;
            default:
                layoutId = R.layout.item_car_manager;
                break;
        }
        return layoutId;
    }

    @Override
    public void bindView(DefaultRecycleViewHolder holder, CarListEntity.DataBean.CarsBean data, int position) {
        // These views and iv_switch are used without null checks, so both layouts must contain
        // them.
        TextView tvVehicleHead = holder.getView(R.id.tv_vehicle_head);
        TextView tvVehicleEnd = holder.getView(R.id.tv_vehicle_end);
        TextView tvMore = holder.getView(R.id.tv_popu);
        ImageView iv_status = holder.getView(R.id.iv_status);
        ImageView ivLockSwitch = holder.getView(R.id.iv_lock_switch);
        ImageView ivAgreement = (ImageView) holder.getView(R.id.iv_agreement);
        TextView tvLockDesc = holder.getView(R.id.tv_lock_describe);
        if (ivAgreement != null) {
            ivAgreement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UriUtils.openWebPage(mContext, 38, UrlConfig.AGREEMENT_URL, "");
                }
            });
        }
        LinearLayout ll_prompt = holder.getView(R.id.ll_prompt);
        if (ll_prompt != null) {
            ll_prompt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ETCPClickUtil.logEvent(mContext, "mycar_call_click");
                    // Dials the service number with hyphens removed; ACTION_DIAL opens the dialer
                    // with the number filled in but does not place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mContext.getString(R.string.service_phone).replace("-", "")));
                    mContext.startActivity(intent);
                }
            });
        }
        //对车牌进行切割
        tvVehicleHead.setText(data.getCarNumber().substring(0, 2));
        // The plate is split after its first two characters, e.g. "AB12345" shows "AB" and
        // "12345". A plate shorter than two characters throws StringIndexOutOfBoundsException.
        tvVehicleEnd.setText(data.getCarNumber().substring(2, data.getCarNumber().length()));
        ShapeButton bt_authentication = holder.getView(R.id.bt_authentication);
        String status = data.getStatus();

        //自动缴费开关按键
        ImageView iv_switch = (ImageView) holder.getView(R.id.iv_switch);
        boolean isAutoPay = data.isAutoPay();
        iv_switch.setImageResource(isAutoPay ? R.drawable.ios7_switch_on : R.drawable.ios7_switch_off);
        // Set on each bind, so a recycled row loses the previous item's listener. Status "0"
        // replaces it below with one that does nothing.
        iv_switch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(mOnOperationListener!=null){
                    // position is re-read from the holder when clicked, not captured at bind time.
                    mOnOperationListener.onAutoPayToggled(holder.getAdapterPosition());
                }
            }
        });
        /**根据状态码进行不同样式的绘制**/
        if ("0".equals(status)) {
            // Status "0" shows auto-pay off whatever isAutoPay says and ignores clicks on it. It
            // shows the agreement icon and lock description and hides the lock switch.
            iv_status.setImageResource(R.drawable.shen_he);
            iv_switch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            iv_switch.setImageResource(R.drawable.ios7_switch_off);
            if (ivAgreement != null)
                ivAgreement.setVisibility(View.VISIBLE);
            if (ivLockSwitch != null)
                ivLockSwitch.setVisibility(View.GONE);
            if (tvLockDesc != null)
                tvLockDesc.setVisibility(View.VISIBLE);
        } else if ("1".equals(status)) {
            // Statuses "1" and "2" hide the lock switch and show its description; "2" also shows
            // the prompt row that dials the service number.
            iv_status.setImageResource(R.drawable.ren_undone);
            if (tvLockDesc != null)
                tvLockDesc.setVisibility(View.VISIBLE);
            if (ivLockSwitch != null)
                ivLockSwitch.setVisibility(View.GONE);
        } else if ("2".equals(status)) {
            iv_status.setImageResource(R.drawable.shen_he);
            if (tvLockDesc != null)
                tvLockDesc.setVisibility(View.VISIBLE);
            if (ivLockSwitch != null)
                ivLockSwitch.setVisibility(View.GONE);
            if (ll_prompt != null)
                ll_prompt.setVisibility(View.VISIBLE);
        } else if ("3".equals(status)) {
            // Status "3" shows the lock switch, on when lockStatus is "1", and reports toggles by
            // the holder's adapter position at click time; the description and prompt row are
            // hidden.
            iv_status.setImageResource(R.drawable.ren_done);
            if (tvLockDesc != null)
                tvLockDesc.setVisibility(View.GONE);
            if (ivLockSwitch != null) {
                ivLockSwitch.setImageResource("1".equals(data.getLockStatus()) ? R.drawable.ios7_switch_on : R.drawable.ios7_switch_off);
                ivLockSwitch.setVisibility(View.VISIBLE);
                ivLockSwitch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mOnOperationListener!=null){
                            mOnOperationListener.onLockToggled(holder.getAdapterPosition());
                        }
                    }
                });
            }
            if (ll_prompt != null)
                ll_prompt.setVisibility(View.GONE);
        } else {
            // Other statuses set only the icon; visibilities keep whatever the layout or an
            // earlier bind of this view left.
            iv_status.setImageResource(R.drawable.ren_undone);
        }
        // Opens the verify screen with this row's car id and plate as the "carId" and "carPlate"
        // extras.
        if (bt_authentication != null)
            bt_authentication.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ETCPClickUtil.logEvent(mContext, "mycar_certif");
                    Intent intent = new Intent(mContext, BeginCarVerifyActivity.class);
                    String carId = data.getId();
                    String carPlate = data.getCarNumber();
                    intent.putExtra("carId", carId);
                    intent.putExtra("carPlate", carPlate);
                    mContext.startActivity(intent);
                }
            });
        //更多按钮，显示弹窗
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current position and bound data, which set the popup text and the
                // popupPosition reported on cancel.
                showPopupWidow(tvMore,holder.getAdapterPosition(),data);
            }
        });
    }

    /**
     * Every position passed here is the adapter position read when the control was clicked or when
     * the popup opened.
     */
    public interface OnOperationListener {
        /**
         * Fired by the cancel action of either popup window.
         */
        void onCancelClicked(int position);
        /**
         * Fired by the auto-pay switch, except on status "0" rows, whose switch ignores clicks.
         */
        void onAutoPayToggled(int position);
        /**
         * Fired by status "3" rows, the only ones whose lock switch is shown.
         */
        void onLockToggled(int position);
    }
}
