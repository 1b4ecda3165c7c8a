/*
 * Lists the user's registered vehicles, with swipe-to-delete rows and a footer row for adding a
 * vehicle. onResume runs ListRequest every time, so the list reloads after returning from the add
 * or detail screens. The response replaces myVehicleEntities and the adapter's data, and relabels
 * the footer. Deleting takes three steps: the swipe menu click stores the row index in
 * deletePosition and shows a confirmation dialog with request code 0; onPositiveButtonClicked
 * passes that index to deleteRequest; a success status then removes the row locally without
 * reloading. A static field exposes the live instance to other classes.
 */
package com.VelveVia.yc.activity.mine;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.BaseActivity;
import com.VelveVia.yc.activity.plate.EditPlateNumberActivity;
import com.VelveVia.yc.adapter.mine.MyVehicleAdapter;
import com.VelveVia.yc.entity.MyVehicleEntity;
import com.VelveVia.yc.json.MyVehicleJson;
import com.VelveVia.yc.json.PublicStatusJson;
import com.VelveVia.yc.utils.HttpUtil;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import eu.inmite.android.lib.dialogs.ISimpleDialogListener;
import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名：MyVehicleActivity.java
 * 功能：我的车辆
 * <p/>
 * 拖动删除
 */
public class MyVehicleActivity extends BaseActivity implements ISimpleDialogListener {

    /**
     * Holds the most recently created instance so other classes can reach it; it becomes null once
     * that instance is destroyed.
     */
    public static MyVehicleActivity myVehicleActivity;
    @ViewInject(R.id.my_vehicle_back)
    LinearLayout my_vehicle_back;
    @ViewInject(R.id.my_vehicle_swipe_list)
    SwipeMenuListView my_vehicle_swipe_list;
    LinearLayout my_vehicle_add_vehicle_now;
    /**
     * Footer label, cached by getFooterView so the list response can switch its text between 等您添加
     * and 继续添加.
     */
    TextView my_vehicle_add_vehicle_now_text;

    MyVehicleAdapter myVehicleAdapter;
    List<MyVehicleEntity> myVehicleEntities;
    SwipeMenuCreator swipeMenuCreator;
    /**
     * Row index kept between the swipe menu click and the dialog's positive button, since the
     * dialog callback receives only the request code.
     */
    int deletePosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_vehicle);
        myVehicleActivity = this;
        ViewUtils.inject(this);
        setView();
    }

    /**
     * 绑定View
     */
    @Override
    protected void setView() {
        myVehicleEntities = new ArrayList<MyVehicleEntity>();
        // The footer is added before setAdapter, because ListView on older Android versions
        // rejects footers added after an adapter is set.
        my_vehicle_swipe_list.addFooterView(getFooterView());
        swipeMenuCreator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(249,
                        63, 37)));
                // 60 dp is converted to pixels for the current screen density, for example 120 px
                // at a density of 2.0.
                deleteItem.setWidth((int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 60, getResources()
                                .getDisplayMetrics()));
                deleteItem.setIcon(R.drawable.etcp_delete);
                menu.addMenuItem(deleteItem);
            }
        };
        my_vehicle_swipe_list.setMenuCreator(swipeMenuCreator);

        my_vehicle_swipe_list
                .setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

                    @Override
                    public boolean onMenuItemClick(int position, SwipeMenu menu,
                                                   int index) {
                        // Index 0 is the only menu item, the delete button built by the creator
                        // above.
                        switch (index) {
                            case 0:
                                // The position is saved now because deletion runs later, when the
                                // confirmation dialog's positive button calls back into
                                // onPositiveButtonClicked.
                                deletePosition = position;
                                SimpleDialogFragment.createBuilder(
                                        MyVehicleActivity.this,
                                        getSupportFragmentManager())
                                        .setTitle("注意").setMessage("确定删除吗？")
                                        .setPositiveButtonText("确定")
                                        .setNegativeButtonText("取消")
                                        .setRequestCode(0).setTag("custom-tag")
                                        .show();
                                break;
                        }
                        return false;
                    }
                });

        myVehicleAdapter = new MyVehicleAdapter(this, myVehicleEntities);
        my_vehicle_swipe_list.setAdapter(myVehicleAdapter);

        my_vehicle_swipe_list
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        /**
                         * 跳转车辆详情
                         */
                        MobclickAgent.onEvent(MyVehicleActivity.this, "me_mycar_cardetail");
                        Bundle bundle = new Bundle();
                        // Position indexes straight into myVehicleEntities because the list has no
                        // header view; the plate code and colour are the keys passed to the detail
                        // screen.
                        bundle.putString("plate_code", myVehicleEntities.get(
                                position).car.toString());
                        bundle.putString("plate_color", myVehicleEntities.get(
                                position).color.toString());
                        openActivity(PlateDetailsActivity.class, bundle);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Reloading on every resume refreshes the list after a vehicle is added or changed on
        // another screen.
        ListRequest();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // The identity check stops an older instance, destroyed after a newer one was created,
        // from clearing the newer reference.
        if (myVehicleActivity == this) {
            myVehicleActivity = null;
        }
        super.onDestroy();
    }

    /**
     * 添加事件
     */
    @Override
    @OnClick(R.id.my_vehicle_back)
    protected void setClick(View v) {
        switch (v.getId()) {
            case R.id.my_vehicle_back:
                finishActivity();
                break;
        }
    }

    /**
     * 访问服务器
     */
    public void ListRequest() {
        startProgressDialog();
        params = new RequestParams();
        params.put("connector", "MyCenter");
        params.put("userid", etcpsqUser.selectKey());
        HttpUtil.get("http://api.example/app/CommonInterface.ashx?", params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onFailure(Throwable e) {
                        showShortToast("访问服务器失败/超时");
                        stopProgressDialog();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(String content) {
                        if (PublicStatusJson.JudgeStatus(content).get("status")
                                .equals("0")) {
                            showShortToast("访问服务器错误");
                            stopProgressDialog();
                        } else {

                            if (PublicStatusJson.JudgeStatus(content).get("status")
                                    .equals("1")) {
                                // The field is replaced by the parsed list. Item clicks and
                                // deleteRequest then index into this same list, which is also
                                // handed to the adapter below.
                                myVehicleEntities = MyVehicleJson
                                        .MyVehicle(content);
                                // A null result is treated as no vehicles, so the footer invites a
                                // first addition; otherwise it offers to add another.
                                if (myVehicleEntities == null) {
                                    my_vehicle_add_vehicle_now_text.setText("等您添加");
                                } else {
                                    my_vehicle_add_vehicle_now_text.setText("继续添加");
                                }

                                myVehicleAdapter.setCountList(myVehicleEntities);
                                myVehicleAdapter.notifyDataSetChanged();
                                stopProgressDialog();
                            }

                            if (PublicStatusJson.JudgeStatus(content).get("status")
                                    .equals("错误")) {
                                showShortToast("服务器返回数据错误");
                                stopProgressDialog();
                            }
                        }

                    }

                });
    }

    /**
     * 删除车辆
     */
    public void deleteRequest(final int position) {
        // Unlike ListRequest, deletion shows no progress dialog.
        params = new RequestParams();
        params.put("connector", "DelCar");
        params.put("userid", etcpsqUser.selectKey());
        // The colour and plate of the chosen row identify the vehicle to the server, so position
        // must still refer to that row when this runs.
        params.put("color", myVehicleEntities.get(position).color.toString());
        params.put("car", myVehicleEntities.get(position).car.toString());
        params.put("paltform", "2");
        HttpUtil.get("http://api.example/app/CommonInterface.ashx?", params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onFailure(Throwable e) {
                        showShortToast("访问服务器失败/超时");
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(String content) {
                        if (PublicStatusJson.JudgeStatus(content).get("status")
                                .equals("0")) {
                            showShortToast("访问服务器错误");
                        } else {

                            if (PublicStatusJson.JudgeStatus(content).get("status")
                                    .equals("1")) {
                                // On success the row is removed locally at the position captured
                                // with the request, so the list must not change between the
                                // request and its response. No reload follows.
                                myVehicleEntities.remove(position);
                                myVehicleAdapter.notifyDataSetChanged();
                            }

                            // Statuses 2 and 3 are refusals from the server: the vehicle has not
                            // left the car park yet, or the user id does not match.
                            if (PublicStatusJson.JudgeStatus(content).get("status")
                                    .equals("2")) {
                                showShortToast("车辆未出场,不能删除");
                            } else if (PublicStatusJson.JudgeStatus(content).get(
                                    "status").equals("3")) {
                                showShortToast("用户id匹配不正确");
                            } else if (PublicStatusJson.JudgeStatus(content).get(
                                    "status").equals("错误")) {
                                showShortToast("服务器返回数据错误");
                            }
                        }
                    }
                });
    }

    /**
     * 添加FootView
     */
    public View getFooterView() {
        // Inflated without a parent because the list view attaches it as a footer.
        View view = LayoutInflater.from(this).inflate(
                R.layout.my_vehicle_list_footer, null);
        my_vehicle_add_vehicle_now = (LinearLayout) view
                .findViewById(R.id.my_vehicle_add_vehicle_now);
        my_vehicle_add_vehicle_now_text = (TextView) view
                .findViewById(R.id.my_vehicle_add_vehicle_now_text);

        // Tapping the add row opens the plate entry screen; the list reloads when this screen
        // resumes.
        my_vehicle_add_vehicle_now
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(MyVehicleActivity.this, "me_mycar_addcar");
                        openActivity(EditPlateNumberActivity.class);
                    }
                });
        return view;
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        switch (requestCode) {
            case 0:
                // Only the delete dialog uses request code 0; deletePosition was set when that
                // dialog was shown.
                MobclickAgent.onEvent(MyVehicleActivity.this, "me_mycar_delcar");
                deleteRequest(deletePosition);
                break;
        }
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {

    }
}
