/*
 * Shows the user's parking cards in a list fetched from the server. It lets the user delete a card
 * or open the add-card screen. onResume calls getInfo, which posts the user id and, on a zero
 * code, rebuilds datas and a fresh adapter. When cardSize is above zero, it appends a null entry
 * that acts as the add-card row. A tap on that null row starts ParkingCardTypeActivity. A long
 * press on a real card opens a confirm dialog whose OK runs toDelete, which sends a delete request
 * and then calls getInfo again to refresh the list.
 */
package com.VelveVia.yc.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.parking.ParkingCardTypeActivity;
import com.VelveVia.client.adapter.MyParkingCardAdapter;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.entity.MyParkingCardEntity;
import com.VelveVia.yc.entity.MyParkingCardItemEntity;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.dialog.DialogUtils;
import com.lorrodex.base.dialog.DialogActionListener;
import com.lorrodex.base.entity.BaseEntity;
import com.lorrodex.base.util.CheckNetwork;
import com.lorrodex.base.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * @类说明:我的停车卡列表
 */
public class MyParkingCardActivity extends BaseTitleBarActivity {
    private MyParkingCardAdapter mAdapter;
    private ListView mListView;

    /**
     * Backing list shared by both list listeners and toDelete. It is replaced on each successful
     * fetch, so positions are only valid against the latest list, which may end with a null
     * add-card entry.
     */
    List<MyParkingCardItemEntity> datas = new ArrayList<>();

    private void initView() {
        mListView = findViewById(R.id.my_paring_card_listview);
    }

    private void loadDataAndShowUI() {

    }

    private void registerListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the null trailing row acts on a tap; tapping a real card does nothing here.
                MyParkingCardItemEntity oneData = datas.get(position);
                if (oneData == null) {
                    Intent intent = new Intent(MyParkingCardActivity.this, ParkingCardTypeActivity.class);
                    startActivity(intent);
                }
            }
        });
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                MyParkingCardItemEntity oneData = datas.get(position);
                // The null add-card row gets no delete dialog. Returning true consumes the long
                // press in every case, so it does not also fire as a tap.
                if (oneData != null) {
                    showDeleteDialog(position);
                }
                return true;
            }
        });
    }

    /**
     * The position is captured by the dialog listener and passed unchanged to toDelete on OK,
     * while cancel only closes the dialog.
     */
    private void showDeleteDialog(int position) {
        DialogUtils.showOkCancelDialog(this, R.drawable.delete_icon_exclamation, getString(R.string.my_parking_cart_dialog_msg),
                getString(R.string.cancel_text), getString(R.string.ok_text), true, new DialogActionListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        dialog.cancel();
                        toDelete(position);
                    }

                    @Override
                    public void onNegativeClick(Dialog dialog) {
                        dialog.cancel();
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_parking_card_layout);
        setTabTitle(getString(R.string.my_parking_card_title));
        initView();
        registerListener();
        loadDataAndShowUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the list each time the screen comes back,
        // for example after returning from the add-card screen.
        getInfo();
    }

    private void getInfo() {
        // Without a connection only a toast is shown, and the current list stays as it is.
        if (CheckNetwork.isConnected() == false) {
            ToastUtil.showWithIcon(getString(R.string.no_network), R.drawable.toast_error_icon);
            return;
        }
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("userId", UserManager.getUserId());
        showProgress();
        ETCPHttpUtils.post(this, UrlConfig.MY_PARKING_CARD_URL, params, new RequestCallback() {
            @Override
            public void onFailure(int errorCode, Object failMsg, Throwable error) {
                dismissProgress();
                ToastUtil.showWithIcon(getString(R.string.request_error_msg, errorCode), R.drawable.toast_error_icon);
            }

            @Override
            public void onSuccess(String result) {
                dismissProgress();
                MyParkingCardEntity bean = new Gson().fromJson(result, new TypeToken<MyParkingCardEntity>() {
                }.getType());
                // A code of 0 marks success. Any other code shows the server message and leaves
                // datas and the adapter untouched.
                if (bean.getCode() == 0) {
                    datas = new ArrayList<>();
                    datas.clear();
                    datas.addAll(bean.getData().getList());
                    mAdapter = new MyParkingCardAdapter(MyParkingCardActivity.this, datas);
                    // cardSize arrives as a string, and a non-numeric value makes parseInt throw
                    // NumberFormatException. Example: a list of 2 cards with cardSize "3" gives
                    // datas of size 3, the last entry being null.
                    int cardSize = Integer.parseInt(bean.getData().getCardSize());
                    if (cardSize > 0) {
                        // 末尾的 null 项作为添加停车卡的入口
                        datas.add(null);
                    }
                    // Setting the adapter here, not only notifying, attaches the newly built
                    // adapter to the list view.
                    mListView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showWithIcon(bean.getMessage(), R.drawable.toast_error_icon);
                }
            }
        });

    }

    /**
     * The position must index a non-null entry in datas as it stands when the dialog is
     * confirmed.
     */
    public void toDelete(int position) {
        if (CheckNetwork.isConnected() == false) {
            ToastUtil.showWithIcon(getString(R.string.no_network), R.drawable.toast_error_icon);
            return;
        }
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("userId", UserManager.getUserId());
        // Calling getCardId on the null add-card row would throw NullPointerException; the
        // long-press check keeps that row from reaching here.
        params.put("cardId", datas.get(position).getCardId());
        showProgress();
        ETCPHttpUtils.delete(this, UrlConfig.DELETE_PARKING_CARD_URL, params, new RequestCallback() {
            @Override
            public void onFailure(int errorCode, Object failMsg, Throwable error) {
                dismissProgress();
                ToastUtil.showWithIcon(getString(R.string.delete_error_msg) + getString(R.string.error_code_format, errorCode),
                        R.drawable.toast_error_icon);
                // Even on failure the list is fetched again, so the screen shows what the server
                // holds.
                getInfo();
            }

            @Override
            public void onSuccess(String result) {
                dismissProgress();
                BaseEntity bean = new Gson().fromJson(result, new TypeToken<BaseEntity>() {
                }.getType());
                // Only a zero code refreshes the list; otherwise the server message is shown and
                // the list stays unchanged.
                if (bean.getCode() == 0) {
                    ToastUtil.showWithIcon(bean.getMessage(), R.drawable.toast_right_icon);
                    getInfo();
                } else {
                    ToastUtil.showWithIcon(bean.getMessage(), R.drawable.toast_error_icon);
                }
            }
        });
    }

}
