/*
 * Shows the signed-in user's cars in a list and lets the user add a plate, unbind a car or revoke
 * its verification, and switch auto-pay and in-lot locking per car. getCarListEntity fetches the
 * list on each resume, keeps the response in mCarListEntity, and copies its cars into
 * carEntityList, the list handed to the adapter. Row actions arrive as indexes from the adapter.
 * Each goes to a dialog method that checks the index and asks the user to confirm, then to a
 * request method. The request method changes the model, or reloads, only when the server answers
 * with code 0.
 */
package com.VelveVia.yc.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.pay.AutoPayPromptActivity;
import com.VelveVia.yc.activity.plate.EditPlateNumberActivity;
import com.VelveVia.client.adapter.MyCarRvAdapter;
import com.VelveVia.yc.api.PayInfoApi;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.dialog.DefaultDialogFragment;
import com.VelveVia.yc.entity.CarListEntity;
import com.VelveVia.yc.entity.PaywayListEntity;
import com.VelveVia.yc.util.UriUtils;
import com.VelveVia.yc.util.ViewUtils;
import com.VelveVia.yc.view.SyLinearLayoutManager;
import com.VelveVia.yc.view.shape.ShapeInjectHelper;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.api.ResultCallback2;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.entity.BaseEntity;
import com.lorrodex.base.util.CheckNetwork;
import com.lorrodex.base.util.ETCPClickUtil;
import com.lorrodex.base.util.ToastUtil;
import com.lorrodex.base.util.ViewHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class CarManagerActivity extends BaseTitleBarActivity implements View.OnClickListener {

    /**
     * The activity itself, set in onCreate before initView so the adapter, listeners and dialogs
     * built there get a non-null context.
     */
    private CarManagerActivity mContext;
    /**
     * The list object given to the adapter. It is refilled in place, never reassigned, and all row
     * indexes from the adapter refer to it.
     */
    private ArrayList<CarListEntity.DataBean.CarsBean> carEntityList = new ArrayList<>();
    private MyCarRvAdapter myCarRvAdapter;
    private TextView mTvComment;
    private View mMaskView;

    /**
     * Read and reset in onResume. Only the lock-agreement link sets it to false, so coming back
     * from that page skips exactly one reload.
     */
    private boolean needReload = true;
    private LinearLayout mLlAddCar;

    private RecyclerView mRecyclerView;//车辆列表

    /**
     * Null until the first response with code 0, then replaced by each later one;
     * notifyDataSetChanged reads it without a null check.
     */
    private CarListEntity mCarListEntity;//车辆信息列表数据


    public static void gotoCarManagerActivity(Context context) {
        context.startActivity(new Intent(context, CarManagerActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_manager);

        // Must come before initView, which passes this field to the adapter and click handlers.
        mContext = this;

        setTabTitle(getString(R.string.car_manager));

        initView();
    }


    private void initView() {
        mTvComment = ViewUtils.findActivityView(this, R.id.tv_comment);

        mLlAddCar = ViewUtils.findActivityView(this, R.id.ll_add_car);
        new ShapeInjectHelper(mLlAddCar).backgroundColor(Color.TRANSPARENT).strokeWidth(2, getResources().getColor(R.color.color_cccccc), 10, 10).setBackground();

        // 实名认证说明弹窗
        findViewById(R.id.ll_authenticate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ETCPClickUtil.logEvent(mContext, "mycar_certifintro");
                showAuthenticateDialog();
            }
        });

        mMaskView = ViewUtils.findActivityView(this, R.id.view_mask);
        // Hidden at start and passed to the adapter, which gets it together with the row listener.
        mMaskView.setVisibility(View.GONE);

        mRecyclerView = findViewById(R.id.car_recycler_view);

        // 设置适配器
        myCarRvAdapter = new MyCarRvAdapter(mContext, carEntityList, new MyCarRvAdapter.OnOperationListener() {
            @Override
            public void onCancelClicked(int index) {
                showDeleteDialog(index);
            }

            @Override
            public void onAutoPayToggled(int index) {
                changedAutoPayStatusDialog(index);
            }

            @Override
            public void onLockToggled(int index) {
                changedLockStatusDialog(index);
            }
        }, mMaskView);
        LinearLayoutManager linearLayoutManager = new SyLinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(myCarRvAdapter);

        // The activity's own onClick handles only this view.
        mLlAddCar.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on each return from another screen, such as after adding a plate,
        // so the list matches the server.
        if (needReload)
            getCarListEntity();
        // Set back to true right away, so a false value skips at most one resume.
        needReload = true;
    }

    /**
     * 获取车辆信息列表数据
     */
    private void getCarListEntity() {
        // Checked before showProgress, so no progress indicator is left open when there is no
        // network.
        if (!CheckNetwork.isNetworkAvailable()) {
            ToastUtil.showResWithIcon(R.string.net_error, R.drawable.toast_error_icon);
            return;
        }
        showProgress();
        PayInfoApi.getCarList(new ResultCallback2<CarListEntity>() {
            @Override
            public void onFailure(String errorMsg) {
                dismissProgress();
                ToastUtil.showWithIcon(errorMsg, R.drawable.toast_error_icon);
            }

            @Override
            public void onSuccess(CarListEntity result) {
                dismissProgress();
                // Results with a non-zero code, or no result at all, change nothing on screen and
                // show an error message.
                if (result != null && result.getCode() == 0) {
                    mCarListEntity = result;
                    notifyDataSetChanged();

                    // The maximum is put in with %s, so a max of 5 gives "最多可添加5个车牌". The text is
                    // updated only on a code-0 response.
                    mTvComment.setText(String.format("最多可添加%s个车牌", mCarListEntity.getData().getMaxCarSize()));
                } else if (result != null) {
                    ToastUtil.showError(result.getMessage());
                } else {
                    ToastUtil.showErrorRes(R.string.request_parser_msg_error);
                }
            }
        });
    }

    /**
     * 用当前车辆信息刷新界面
     */
    private void notifyDataSetChanged() {
        //控制添加车牌按钮是否显示
        mLlAddCar.setVisibility(mCarListEntity.getData().isCanAdd() ? View.VISIBLE : View.GONE);
        // Clearing and refilling the same list object, instead of assigning a new one, keeps the
        // list given to the adapter the one that holds the rows.
        carEntityList.clear();
        carEntityList.addAll(mCarListEntity.getData().getCars());
        myCarRvAdapter.notifyDataSetChanged();


    }


    //实名认证提示
    private void showAuthenticateDialog() {
        Dialog dialog = new Dialog(this, R.style.loading_dialog);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_authenticate_layout, null);
        dialog.setContentView(dialogView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog takes 90% of the display width, cut to an int. A 1080-pixel-wide display
        // gives 972.
        lp.width = (int) (display.getWidth() * 0.9); //设置宽度
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    private void showDeleteDialog(int position) {
        // Guards against a stale index from the adapter when the list has shrunk since the row was
        // drawn, and against -1 for a row the adapter no longer holds.
        if (carEntityList == null || position < 0 || position >= carEntityList.size()) //防止数据脏了
        {
            return;
        }
        //得到车辆信息
        CarListEntity.DataBean.CarsBean carModel = carEntityList.get(position);
        //待识别的状态可以取消识别
        String status = carModel.getStatus();
        // Status "0" or "2" gives cancel = false, so the dialog offers to revoke verification. Any
        // other value, "1" or null among them, gives cancel = true, so it offers to unbind. For
        // example, "2" shows the revoke text with buttons "不撤销" and "撤销".
        boolean cancel = !("0".equals(status) || "2".equals(status));
        //实例化dialog
        String message = cancel ? "解绑后您将无法使用电子支付，是否确认解绑" : getString(R.string.cancel_carverify);
        DefaultDialogFragment.Builder builder = new DefaultDialogFragment.Builder();
        builder.setMessage(message);
        // In unbind mode the left button confirms and starts the delete request. In revoke mode it
        // only closes the dialog.
        builder.setLeftButton(cancel ? getString(R.string.payment_unbind) : "不撤销", new DefaultDialogFragment.DialogButtonListener() {
            @Override
            public void onClick(View v, DialogFragment dialog) {
                ViewHelper.setDescription(v, cancel ? "unbind_car_dialog_ok" : "find_card_dialog_ok");

                // The dialog is closed before any request starts, so it is gone when the progress
                // indicator shows.
                dialog.dismissAllowingStateLoss();

                //解绑时请求删除接口
                if (cancel)
                    toDelete(carModel, position);
            }
        });
        // In unbind mode the right button only closes the dialog. In revoke mode it logs the event
        // and calls cancelRetrieve.
        builder.setRightButton(cancel ? getString(R.string.cancel) : "撤销", new DefaultDialogFragment.DialogButtonListener() {
            @Override
            public void onClick(View v, DialogFragment dialog) {
                ViewHelper.setDescription(v, cancel ? "unbind_car_dialog_cancel" : "find_card_dialog_cancel");

                dialog.dismissAllowingStateLoss();

                if (!cancel) {
                    ETCPClickUtil.logEvent(mContext, "mycar_revoke_sure");
                    cancelRetrieve(carModel);
                }
            }
        });
        DefaultDialogFragment dialogFragment = builder.build();
        dialogFragment.setCancelable(true);
        dialogFragment.showDialog(this);
    }


    /**
     * 从服务器上删除指定车辆信息
     */
    public void toDelete(final CarListEntity.DataBean.CarsBean carModel, final int position) {
        if (!CheckNetwork.isNetworkAvailable()) {
            ToastUtil.showErrorRes(R.string.net_error);
            return;
        }
        LinkedHashMap<String, String> paramMap = new LinkedHashMap<>();
        // The car is named by its id from the model picked when the dialog opened, not by its
        // current position.
        paramMap.put("userId", UserManager.getUserId());
        paramMap.put("carId", carModel.getId());

        showProgress();
        ETCPHttpUtils.request(mContext, UrlConfig.DELETE_CAR, paramMap, new RequestCallback() {
            @Override
            public void onFailure(int errorNo, Object strMsg, Throwable t) {
                dismissProgress();

                ToastUtil.showWithIcon(getString(R.string.delete_error_msg) + getString(R.string.error_code_format, errorNo), R.drawable.toast_error_icon);
            }

            @Override
            public void onSuccess(String response) {
                dismissProgress();

                BaseEntity baseEntity = new Gson().fromJson(response, new TypeToken<BaseEntity>() {
                }.getType());
                // Code 0 removes the row on the spot. Messages with one of three keywords get an
                // error toast. Any other failure message gets a dialog the user must close.
                if (baseEntity.getCode() == 0) {
                    ToastUtil.showWithIcon(baseEntity.getMessage(), R.drawable.toast_right_icon);
                    customNotifyItemRemoved(carModel, position);
                } else if (baseEntity.getMessage() != null && (baseEntity.getMessage().contains("欠费") || baseEntity.getMessage().contains("坏账") || baseEntity.getMessage().contains("补交"))) {
                    ToastUtil.showWithIcon(baseEntity.getMessage(), R.drawable.toast_error_icon);
                } else {
                    DefaultDialogFragment.Builder builder = new DefaultDialogFragment.Builder();
                    builder.setMessage(baseEntity.getMessage());
                    builder.setLeftButton("我知道了", new DefaultDialogFragment.DialogButtonListener() {
                        @Override
                        public void onClick(View v, DialogFragment dialog) {
                            dialog.dismissAllowingStateLoss();
                        }
                    });
                    DefaultDialogFragment dialogFragment = builder.build();
                    dialogFragment.setCancelable(true);
                    // mContext is the activity, the same owner the dialog method uses elsewhere
                    // with this.
                    dialogFragment.showDialog(mContext);
                }
            }
        });
    }

    /**
     * 刷新数据
     */
    private void customNotifyItemRemoved(CarListEntity.DataBean.CarsBean carModel, int position) {
        // A delete frees a slot, so the add button is shown without waiting for a fresh canAdd
        // value from the server. This happens even if the model is no longer in the list.
        if (mLlAddCar.getVisibility() != View.VISIBLE)//显示添加车辆的按钮
        {
            mLlAddCar.setVisibility(View.VISIBLE);
        }
        // Finds the row by the model object, not by the passed position. A row that has moved
        // since the dialog opened is still found, and one that is already gone changes nothing.
        if (carEntityList == null || !carEntityList.contains(carModel)) {
            return;
        }
        //刷新界面
        myCarRvAdapter.customNotifyItemRemoved(carEntityList.indexOf(carModel));
        // The index is taken on the line above, before this removal. After remove, indexOf would
        // return -1.
        carEntityList.remove(carModel);
        myCarRvAdapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {
        // Only the add-car row is handled. Other view ids fall through with no effect.
        switch (v.getId()) {
            case R.id.ll_add_car:
                ETCPClickUtil.logEvent(getApplication(), "mycar_addcar");

                Intent intent = new Intent(mContext, EditPlateNumberActivity.class);
                // EditPlateNumberActivity gets this action string. On return, onResume reloads the
                // list because needReload is still true.
                intent.setAction("ADD_PLATE_NUMBER");
                startActivity(intent);
                return;
            default:
                break;
        }
    }

    /**
     * 点击撤销按钮，撤销实名认证
     */

    private void cancelRetrieve(final CarListEntity.DataBean.CarsBean carModel) {
        if (!CheckNetwork.isNetworkAvailable()) {
            ToastUtil.showWithIcon(getString(R.string.no_network), R.drawable.toast_error_icon);
            return;
        }
        LinkedHashMap<String, String> paramMap = new LinkedHashMap<>();
        // Revocation is keyed by the car's authId, not by its carId as delete and auto-pay are.
        paramMap.put("authId", carModel.getAuthId());
        paramMap.put("userId", UserManager.getUserId());
        showProgress();
        // Sent through requestWithTag with the tag "validate"; the other requests here use plain
        // request.
        ETCPHttpUtils.requestWithTag(mContext, UrlConfig.CANCEL_CAR_VERIFY, paramMap, new RequestCallback() {
                    @Override
                    public void onFailure(int errorNo, Object strMsg, Throwable t) {
                        dismissProgress();
                        ToastUtil.showError(getString(R.string.request_error_msg, errorNo));
                    }

                    @Override
                    public void onSuccess(String response) {
                        dismissProgress();

                        BaseEntity baseEntity = new Gson().fromJson(response, new TypeToken<BaseEntity>() {
                        }.getType());
                        if (baseEntity.getCode() == 0) {
                            // On success the whole list is fetched again, since the car's status
                            // after revoking comes only from the server.
                            getCarListEntity();
                        } else {
                            ToastUtil.showWithIcon(baseEntity.getMessage(), R.drawable.toast_error_icon);
                        }


                    }
                }, "validate");

    }


    /**
     * 修改自动缴费状态
     */
    private void changeAutoPaymentType(final CarListEntity.DataBean.CarsBean carModel) {
        ETCPClickUtil.logEvent(mContext, "center_switch");
        if (!CheckNetwork.isNetworkAvailable()) {
            ToastUtil.showErrorRes(R.string.net_error);
            myCarRvAdapter.notifyDataSetChanged();
            return;
        }
        LinkedHashMap<String, String> paramMap = new LinkedHashMap<>();
        paramMap.put("userId", UserManager.getUserId());
        paramMap.put("carId", carModel.getId());
        // The wanted state is sent, not the current one. A car with auto-pay on sends "67" and one
        // with it off sends "66". The model stays unchanged until the server answers code 0.
        paramMap.put("autoPay", carModel.isAutoPay() ? "67" : "66");

        showProgress();
        ETCPHttpUtils.request(CarManagerActivity.this, UrlConfig.CHANGE_AUTO_PAY, paramMap, new RequestCallback() {
            @Override
            public void onFailure(int errorNo, Object strMsg, Throwable t) {
                dismissProgress();

                ToastUtil.showWithIcon(getString(R.string.vehicle_management_select_error_message) + getString(R.string.error_code_format, errorNo), R.drawable.toast_error_icon);
                // Rebinds the rows from the current models so the toggle shows the stored state
                // again after a failed request.
                myCarRvAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String response) {
                dismissProgress();
                BaseEntity baseEntity = new Gson().fromJson(response, new TypeToken<BaseEntity>() {
                }.getType());
                if (baseEntity.getCode() == 0) {
                    // Reads the value from before the flip below. The pay-way check runs only when
                    // auto-pay is being turned on.
                    if (!carModel.isAutoPay()) {
                        checkAutoPayStatus();
                    }
                    // The model is flipped only after code 0, and all rows are rebound to show it.
                    carModel.setAutoPay(!carModel.isAutoPay());
                    myCarRvAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showWithIcon(baseEntity.getMessage(), R.drawable.toast_error_icon);
                }
            }
        });
    }

    private void checkAutoPayStatus() {
        showProgress();
        PayInfoApi.getPaywayList(new ResultCallback2<PaywayListEntity>() {
            @Override
            public void onFailure(String errorMsg) {
                dismissProgress();

                showHttpError(errorMsg);
            }

            @Override
            public void onSuccess(PaywayListEntity result) {
                dismissProgress();

                // An empty or null pay-way list ends here with no prompt.
                if (result.getData() == null || result.getData().size() <= 0)
                    return;

                boolean autoPay = false;
                // Stops at the first entry with status "2". Statuses ["1", "3"] find none and lead
                // to the prompt; ["1", "2"] stop at the second.
                for (PaywayListEntity.DataBean bean : result.getData()) {
                    if ("2".equals(bean.getStatus())) {// 检查是否已开通自动支付
                        autoPay = true;
                        break;
                    }
                }
                if (!autoPay) {
                    findNoOpenAutoPay();
                }
            }
        });
    }

    private void findNoOpenAutoPay() {
        DefaultDialogFragment.Builder builder = new DefaultDialogFragment.Builder();
        builder.setTitle(getString(R.string.find_not_open_auto_pay))
                .setMessage(getString(R.string.open_auto_pay_benefit))
                .setLeftButton(getString(R.string.not_open_now), new DefaultDialogFragment.DialogButtonListener() {
                    @Override
                    public void onClick(View v, DialogFragment dialog) {
                        dialog.dismissAllowingStateLoss();
                    }
                })
                .setRightButton(getString(R.string.now_goto_open_auto_pay), new DefaultDialogFragment.DialogButtonListener() {
                    @Override
                    public void onClick(View v, DialogFragment dialog) {

                        dialog.dismissAllowingStateLoss();

                        Intent intent = new Intent(mContext, AutoPayPromptActivity.class);
                        // Opens AutoPayPromptActivity with the extra "autoPay" set to false.
                        intent.putExtra("autoPay", false);
                        startActivity(intent);
                    }
                });

        DefaultDialogFragment dialogFragment = builder.build();
        // Not cancelable, so the user must pick one of the two buttons.
        dialogFragment.setCancelable(false);
        dialogFragment.showDialog(mContext);
    }

    /**
     * 修改车辆的锁车状态
     */
    private void changeLockStatus(final CarListEntity.DataBean.CarsBean carModel, final int position) {
        ETCPClickUtil.logEvent(mContext, "center_switch");
        if (!CheckNetwork.isNetworkAvailable()) {
            ToastUtil.showErrorRes(R.string.net_error);
            return;
        }
        LinkedHashMap<String, String> paramMap = new LinkedHashMap<>();
        paramMap.put("carId", carModel.getId());
        // The opposite state is sent: "1" sends "0", and any other value, null among them, sends
        // "1".
        paramMap.put("lockStatus", "1".equals(carModel.getLockStatus()) ? "0" : "1");

        showProgress();
        ETCPHttpUtils.request(CarManagerActivity.this, UrlConfig.CHANGE_LOCK_STATUS, paramMap, new RequestCallback() {
            @Override
            public void onFailure(int errorNo, Object strMsg, Throwable t) {
                dismissProgress();

                ToastUtil.showWithIcon(getString(R.string.vehicle_management_select_error_message) + getString(R.string.error_code_format, errorNo), R.drawable.toast_error_icon);
            }

            @Override
            public void onSuccess(String response) {
                dismissProgress();

                BaseEntity baseEntity = new Gson().fromJson(response, new TypeToken<BaseEntity>() {
                }.getType());
                if (baseEntity.getCode() == 0) {
                    // The same flip rule as the request, applied to the model only after code 0.
                    carModel.setLockStatus("1".equals(carModel.getLockStatus()) ? "0" : "1");
                    // Only the row at the position fixed when the dialog opened is rebound. Unlike
                    // delete, the model is not looked up again.
                    myCarRvAdapter.notifyItemChanged(position);
                } else {
                    // A failure shows a non-cancelable dialog with the server message, and the
                    // model stays unchanged.
                    DefaultDialogFragment.Builder builder = new DefaultDialogFragment.Builder();
                    builder.setMessage(baseEntity.getMessage());
                    builder.setLeftButton(getString(R.string.ok_text), new DefaultDialogFragment.DialogButtonListener() {
                        @Override
                        public void onClick(View v, DialogFragment dialog) {
                            dialog.dismissAllowingStateLoss();
                        }
                    });
                    DefaultDialogFragment dialogFragment = builder.build();
                    dialogFragment.setCancelable(false);
                    dialogFragment.showDialog(mContext);
                }
            }
        });
    }


    //自动缴费的弹窗
    private void changedAutoPayStatusDialog(int position) {
        // Guards against a stale index from the adapter when the list has shrunk since the row was
        // drawn, and against -1 for a row the adapter no longer holds.
        if (carEntityList == null || position < 0 || position >= carEntityList.size()) {
            return;
        }
        final CarListEntity.DataBean.CarsBean carModel = carEntityList.get(position);
        // A car with auto-pay on gets a dialog to turn it off. One with it off gets a warning that
        // the car must belong to the user. Either way the right button calls
        // changeAutoPaymentType.
        if (carModel.isAutoPay()) {
            DefaultDialogFragment.Builder builder = new DefaultDialogFragment.Builder();
            builder.setTitle(getString(R.string.are_you_sure_close_auto_pay));
            builder.setMessage(getString(R.string.close_auto_pay_prompt));
            builder.setLeftButton(getString(R.string.cancel_text), new DefaultDialogFragment.DialogButtonListener() {
                @Override
                public void onClick(View v, DialogFragment fragment) {
                    ViewHelper.setDescription(v, "auto_pay_server_dialog_cancel");

                    fragment.dismissAllowingStateLoss();
                }
            });
            builder.setRightButton(getString(R.string.ok_text), new DefaultDialogFragment.DialogButtonListener() {
                @Override
                public void onClick(View v, DialogFragment dialog) {
                    ViewHelper.setDescription(v, "auto_pay_server_dialog_ok");

                    dialog.dismissAllowingStateLoss();

                    // changeAutoPaymentType reads isAutoPay again when it runs, so it sends the
                    // opposite of the model's state at that moment.
                    changeAutoPaymentType(carModel);
                }
            });
            DefaultDialogFragment dialogFragment = builder.build();
            dialogFragment.setCancelable(true);
            dialogFragment.showDialog(this);

        } else {
            DefaultDialogFragment.Builder builder = new DefaultDialogFragment.Builder();
            builder.setMessage("请确保当前车辆属于您本人！如果不是，可能会造成不必要的经济损失。\n");
            builder.setLeftButton("暂不开通", new DefaultDialogFragment.DialogButtonListener() {
                @Override
                public void onClick(View v, DialogFragment fragment) {
                    fragment.dismissAllowingStateLoss();
                }
            });
            builder.setRightButton("确定并开通", new DefaultDialogFragment.DialogButtonListener() {
                @Override
                public void onClick(View v, DialogFragment dialog) {
                    dialog.dismissAllowingStateLoss();

                    changeAutoPaymentType(carModel);
                }
            });
            DefaultDialogFragment dialogFragment = builder.build();
            dialogFragment.setCancelable(true);
            dialogFragment.showDialog(this);
        }

    }

    //锁车的弹窗
    private void changedLockStatusDialog(final int position) {
        // Guards against a stale index from the adapter when the list has shrunk since the row was
        // drawn, and against -1 for a row the adapter no longer holds.
        if (carEntityList == null || position < 0 || position >= carEntityList.size()) {
            return;
        }
        final CarListEntity.DataBean.CarsBean carModel = carEntityList.get(position);
        // "1" shows a dialog to turn locking off, and "0" shows the agreement dialog to turn it
        // on. Any other lock status, null among them, shows nothing.
        if ("1".equals(carModel.getLockStatus())) {
            DefaultDialogFragment.Builder builder = new DefaultDialogFragment.Builder();
            builder.setMessage("关闭场内锁车后，您的车辆可随时支付出场，请保管好您的车钥匙。");
            builder.setLeftButton(getString(R.string.cancel_text), new DefaultDialogFragment.DialogButtonListener() {
                @Override
                public void onClick(View v, DialogFragment fragment) {
                    ViewHelper.setDescription(v, "lock_server_dialog_cancel");

                    fragment.dismissAllowingStateLoss();
                }
            });
            builder.setRightButton("关闭", new DefaultDialogFragment.DialogButtonListener() {
                @Override
                public void onClick(View v, DialogFragment dialog) {
                    ViewHelper.setDescription(v, "lock_server_dialog_close");

                    dialog.dismissAllowingStateLoss();

                    changeLockStatus(carModel, position);
                }
            });
            DefaultDialogFragment dialogFragment = builder.build();
            dialogFragment.setCancelable(false);
            dialogFragment.showDialog(this);
        } else if ("0".equals(carModel.getLockStatus())) {
            // A plain Dialog with the agreement layout. It can't be cancelled, so only its left or
            // right button closes it.
            final Dialog dialog = new Dialog(CarManagerActivity.this, R.style.loading_dialog);
            dialog.setCancelable(false);
            View dialogView = LayoutInflater.from(CarManagerActivity.this).inflate(R.layout.fragment_dialog_agreement, null);
            dialogView.findViewById(R.id.tv_dialog_btn_left).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewHelper.setDescription(v, "open_lock_server_dialog_cancel");

                    dialog.dismiss();
                }
            });
            dialogView.findViewById(R.id.tv_dialog_btn_right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewHelper.setDescription(v, "open_lock_server_dialog_ok");

                    dialog.dismiss();
                    // Confirming sends the request with the position captured when the dialog was
                    // built.
                    changeLockStatus(carModel, position);
                }
            });
            dialogView.findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewHelper.setDescription(v, "open_lock_server_dialog_agree");

                    // Set before opening the agreement page, so the next onResume keeps the
                    // current list and does not fetch it again.
                    needReload = false;

                    // The agreement link opens through UriUtils with the fixed argument 38, the
                    // agreement URL and an empty string. The dialog stays open under it.
                    UriUtils.openUrl(mContext, 38, UrlConfig.LOCK_CAR_AGREEMENT, "");
                }
            });
            dialog.setContentView(dialogView);
            dialog.show();
        }

    }
}
