/*
 * Shows the current user's notifications in a swipe list, newest first, and lets the user open one
 * as a web page or delete it. setView sets up a delete swipe menu and a row tap handler, then
 * calls ListRequest. ListRequest asks the server and, for the handled outcomes or on failure,
 * reads the user's NotificationEntity rows from the local database through dbUtils and passes them
 * to setData for sorting and display. Deleting takes two steps: the swipe stores delete_position
 * and opens a confirm dialog, and onPositiveButtonClicked then reloads and re-sorts the rows and
 * removes that one from both the database and the adapter.
 */
package com.VelveVia.yc.activity.mine;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.BaseActivity;
import com.VelveVia.yc.activity.WebActivity;
import com.VelveVia.yc.adapter.mine.NotificationAdapter;
import com.VelveVia.yc.entity.NotificationEntity;
import com.VelveVia.yc.json.NotificationJson;
import com.VelveVia.yc.json.PublicStatusJson;
import com.VelveVia.yc.utils.HttpUtil;
import com.VelveVia.yc.utils.MyDateUtils;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import eu.inmite.android.lib.dialogs.ISimpleDialogListener;
import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * 系统消息的Activity
 * 
 */
public class NotificationActivity extends BaseActivity implements ISimpleDialogListener {

	@ViewInject(R.id.notification_back)
	LinearLayout notification_back;
	@ViewInject(R.id.notification_swipe_list)
	SwipeMenuListView notification_swipe_list;
	List<NotificationEntity> notificationEntities;
	NotificationAdapter notificationAdapter;
	
	/**
	 * Index of the row whose delete item was tapped. It is read only later in
	 * onPositiveButtonClicked, so it must keep its value until the dialog is answered.
	 */
	int delete_position;
	
	SwipeMenuCreator swipeMenuCreator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notification);
		ViewUtils.inject(this);
		setView();
	}

	@Override
	protected void setView() {
		// The creator adds a single delete item, so index 0 in the click listener below is the
		// delete item.
		swipeMenuCreator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
				// create "delete" item
				SwipeMenuItem deleteItem = new SwipeMenuItem(
						getApplicationContext());
				// set item background
				deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F,
						0x25)));
				// set item width
				deleteItem.setWidth((int) TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 80, getResources()
								.getDisplayMetrics()));
				deleteItem.setIcon(R.drawable.etcp_delete);
				// add to menu
				menu.addMenuItem(deleteItem);

			}
		};

		// set creator
		notification_swipe_list.setMenuCreator(swipeMenuCreator);

		// listener item click event
		notification_swipe_list
				.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(int position, SwipeMenu menu,
							int index) {
						switch (index) {
						case 0:
							// Stored here because the dialog callback receives only the request
							// code, not the row position.
							delete_position = position;
							// Request code 0 is the value onPositiveButtonClicked switches on, so
							// changing one requires changing the other.
							SimpleDialogFragment
									.createBuilder(
											NotificationActivity.this,
											getSupportFragmentManager())
									.setTitle("\u6ce8\u610f")
									.setMessage("\u786e\u5b9a\u5220\u9664\u5417\uff1f")
									.setPositiveButtonText("\u786e\u5b9a")
									.setNegativeButtonText("\u53d6\u6d88")
									.setRequestCode(0).setTag("custom-tag")
									.show();
							break;
						}
						return false;
					}
				});

		notification_swipe_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Bundle bundle = new Bundle();
				// Position indexes notificationEntities, which setData sorted in place before
				// building the adapter, so it matches the order shown on screen.
				bundle.putString("title", notificationEntities.get(position).title.toString());
				bundle.putString("url", notificationEntities.get(position).url.toString());
				openActivity(WebActivity.class, bundle);
			}
		});
		
		// The list is loaded once when the activity is created, not on every resume.
		ListRequest();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	@OnClick({ R.id.notification_back })
	protected void setClick(View v) {
		switch (v.getId()) {
		case R.id.notification_back:
			finishActivity();
			break;
		}
	}

	/**
	 * The server reply only decides whether the local table is reread. Status 0 and 错误 reread it
	 * directly. Status 1 first passes the reply to NotificationJson.Notification and rereads only
	 * when that returns a non-empty string. Any other status leaves the list as it is. A network
	 * failure also falls back to the local rows.
	 */
	public void ListRequest() {
		startProgressDialog();
		params = new RequestParams();
		params.put("connector", "GetAuroraPushInfo");
		params.put("userid", etcpsqUser.selectKey());
		params.put("type", "android");
		HttpUtil.get("http://api.example/ETCPAPP/CommonInterface.ashx?", params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(String content) {
						if (PublicStatusJson.JudgeStatus(content)
								.get("status").equals("0")) {
							try {
								notificationEntities = dbUtils.findAll(Selector.from(NotificationEntity.class).where("userid","=",etcpsqUser.selectKey()));
								// A null result skips setData, so the adapter keeps whatever it
								// showed before.
								if(notificationEntities!=null){
									setData(notificationEntities);
								}
								stopProgressDialog();
							} catch (DbException e) {
								e.printStackTrace();
							}
						} else if (PublicStatusJson.JudgeStatus(content)
								.get("status").equals("1")) {
							if(!NotificationJson.Notification(content,NotificationActivity.this).equals("")){
								try {
									notificationEntities = dbUtils.findAll(Selector.from(NotificationEntity.class).where("userid","=",etcpsqUser.selectKey()));
									if(notificationEntities!=null){
										setData(notificationEntities);
									}
									stopProgressDialog();
								} catch (DbException e) {
									e.printStackTrace();
								}
							}
						}
						if (PublicStatusJson.JudgeStatus(content)
								.get("status").equals("错误")) {
							try {
								notificationEntities = dbUtils.findAll(Selector.from(NotificationEntity.class).where("userid","=",etcpsqUser.selectKey()));
								if(notificationEntities!=null){
									setData(notificationEntities);
								}
								stopProgressDialog();
							} catch (DbException e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onFailure(Throwable e) {
						try {
							notificationEntities = dbUtils.findAll(Selector.from(NotificationEntity.class).where("userid","=",etcpsqUser.selectKey()));
							if(notificationEntities!=null){
								setData(notificationEntities);
							}
							stopProgressDialog();
						} catch (DbException dbe) {
							dbe.printStackTrace();
						}
					}

					@Override
					public void onFinish() {
						// Runs after both success and failure, so the dialog is also dismissed for
						// statuses that skip the branches above.
						stopProgressDialog();

					}

				});
	}

	public void setData(List<NotificationEntity> notificationEntities) {
		// Sorts in place by ontime, newest first. If lhs is earlier than rhs, date1.before(date2)
		// returns 1 and lhs moves after rhs; equal times return 0; otherwise -1 puts lhs first.
		Collections.sort(notificationEntities, new Comparator<NotificationEntity>() {
			@Override
			public int compare(NotificationEntity lhs, NotificationEntity rhs) {
				Date date1=MyDateUtils.stringToDate(lhs.ontime);
				Date date2=MyDateUtils.stringToDate(rhs.ontime);
				if(date1.before(date2)){
					return 1;
				}
				return date1.equals(date2) ? 0 : -1;
			}
		});
		// A new adapter is built on each load. onPositiveButtonClicked relies on
		// notificationAdapter having been set here at least once.
		notificationAdapter = new NotificationAdapter(this, notificationEntities);
		notification_swipe_list.setAdapter(notificationAdapter);
		notificationAdapter.notifyDataSetChanged();
	}

	@Override
	public void onPositiveButtonClicked(int requestCode) {
		switch (requestCode) {
		case 0:
			try {
				notificationEntities = dbUtils.findAll(Selector.from(NotificationEntity.class).where("userid","=",etcpsqUser.selectKey()));
				// The same newest-first sort as in setData is applied so that delete_position,
				// taken from the displayed row, points at the same entity here.
				Collections.sort(notificationEntities, new Comparator<NotificationEntity>() {
					@Override
					public int compare(NotificationEntity lhs, NotificationEntity rhs) {
						Date date1=MyDateUtils.stringToDate(lhs.ontime);
						Date date2=MyDateUtils.stringToDate(rhs.ontime);
						if(date1.before(date2)){
							return 1;
						}
						return date1.equals(date2) ? 0 : -1;
					}
				});
				// The row is removed from the database and then from the list given back to the
				// adapter, so the screen and the table stay in step.
				dbUtils.delete(notificationEntities.get(delete_position));
				notificationEntities.remove(delete_position);
				notificationAdapter.setCountList(notificationEntities);
				notificationAdapter.notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}

	@Override
	public void onNegativeButtonClicked(int requestCode) {
		
	}
}
