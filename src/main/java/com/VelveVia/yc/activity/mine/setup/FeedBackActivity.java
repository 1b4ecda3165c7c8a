/*
 * Lets the user type feedback of up to feed_back_num characters and send it to the server. A text
 * watcher on the edit box keeps a live count of remaining characters and cuts input that goes past
 * the limit. Pressing send with non-empty text calls FeedBackRequest, which opens a progress
 * dialog, sends the text with the stored user key, and reacts to the status field that
 * PublicStatusJson reads from the reply. The analytics agent is told of each resume and pause.
 */
package com.VelveVia.yc.activity.mine.setup;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.BaseActivity;
import com.VelveVia.yc.json.PublicStatusJson;
import com.VelveVia.yc.utils.HttpUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

/** 反馈界面
 *
 */
public class FeedBackActivity extends BaseActivity {
	//控件类
	@ViewInject(R.id.feedback_back)
	LinearLayout feedback_back;
	@ViewInject(R.id.feedback_edit)
	EditText feedback_edit;
	@ViewInject(R.id.feedback_text)
	TextView feedback_text;
	@ViewInject(R.id.feedback_send)
	Button feedback_send;
	//数据类
	int feed_back_num = 200; //反馈限制字数
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		ViewUtils.inject(this);
		setView();
	}

	@Override
	protected void setView() {
		
		//文本框监听器
		feedback_edit.addTextChangedListener(new TextWatcher() {
			// TextWatcher calls onTextChanged before afterTextChanged, so temp is set by the time
			// afterTextChanged reads its length.
			private CharSequence temp; //监听前的文本  
	        private int selectionStart;  
	        private int selectionEnd;  
	        
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				temp = s;  
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Shows how many characters are left; with 195 characters typed the label reads 5.
				int number = feed_back_num - s.length();  
				feedback_text.setText(number+"");
				selectionStart = feedback_edit.getSelectionStart();  
				selectionEnd = feedback_edit.getSelectionEnd();  
		           // Past the limit, this removes the characters from just before the selection
		           // start up to the selection end, puts the text back and restores the cursor.
		           // The setText call runs this watcher again, so the label is refreshed with the
		           // shorter length.
		           if (temp.length() > feed_back_num) {
		               s.delete(selectionStart - 1, selectionEnd);
		               int tempSelection = selectionEnd;  
		               feedback_edit.setText(s);
		               feedback_edit.setSelection(tempSelection); 
		           }  
			}
		});
	}

	@OnClick({R.id.feedback_back,R.id.feedback_send})
	@Override
	protected void setClick(View v) {
		switch (v.getId()) {
		case R.id.feedback_back:
			finishActivity();
			break;
		case R.id.feedback_send:
			// Only a fully empty box is rejected, so text made only of spaces is still sent.
			if(feedback_edit.getText().toString().equals("")){
				showShortToast("请输入反馈内容");
			}else{
				FeedBackRequest();
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * 发送反馈
	 */
	public void FeedBackRequest() {
		// The progress dialog opened here is closed in the failure handler and in each of the
		// three status branches below.
		startProgressDialog();
		params = new RequestParams();
		params.put("connector", "OnlineConsulting");
		params.put("userid", etcpsqUser.selectKey());
		params.put("Content", feedback_edit.getText().toString());
		HttpUtil.get("http://api.parking.example/app/CommonInterface.ashx?", params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(String content) {
				// Status "0" means a server error, "1" means the feedback was accepted and the box
				// is cleared, and "错误" means the reply could not be read.
				if(PublicStatusJson.JudgeStatus(content).get("status").equals("0")){
					showShortToast("访问服务器错误");
					stopProgressDialog();
				}else{
					if(PublicStatusJson.JudgeStatus(content).get("status").equals("1")){
						stopProgressDialog();
						feedback_edit.setText("");
						showShortToast("谢谢您的宝贵意见，我们会非常认真地对待！");
					}
					if(PublicStatusJson.JudgeStatus(content).get("status").equals("错误")){
						showShortToast("服务器返回数据错误");
						stopProgressDialog();
					}
				}
			}
			
			@Override
			public void onFailure(Throwable e) {
				showShortToast("反馈失败,请检查网络");
				stopProgressDialog();
			}
			
			@Override
			public void onFinish() {
				
			}
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		//umeng统计
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		//umeng统计
		MobclickAgent.onPause(this);
	}
	
}
