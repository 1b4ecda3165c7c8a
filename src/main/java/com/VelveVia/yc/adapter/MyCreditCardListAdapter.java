/*
 * Shows the current user's bank cards as rows with bank name, card number, an icon looked up by
 * bank code and an unbind button. A press on any row's unbind button opens a confirmation dialog.
 * Confirming posts the user id to the unbind endpoint while a non-cancelable progress dialog is
 * shown. On the success code the adapter empties its whole list, refreshes and tells the
 * UnbindObserver. Any other reply gives an error toast with the server message or the HTTP status.
 * The progress dialog is built once in the constructor and reused by every request.
 */
package com.VelveVia.yc.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.entity.CreditCardEntity;
import com.VelveVia.yc.entity.UnbindObserver;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.IAsyncHttpResponseHandler;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.dialog.DialogUtils;
import com.lorrodex.base.dialog.ITwoButtonListener;
import com.lorrodex.base.util.CheckNetwork;
import com.lorrodex.base.util.ToastUtil;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的银行卡列表适配器
 *
 */
public class MyCreditCardListAdapter extends BaseAdapter {

	private static final String TAG = "MyCreditCardListAdapter";
	/**
	 * Value of the reply's "code" field that means the unbind worked; the same value is passed on
	 * to the observer.
	 */
	private static final int SUCCEED_CODE = 0;	
	
	private Context mContext = null;
	private List<CreditCardEntity> mCreditCardList = null;
	/**
	 * The user cannot cancel this dialog or close it by touching outside it; only the two response
	 * handlers dismiss it.
	 */
	private Dialog mCustomProgressDialog = null;
	private UnbindObserver mUnbindObserver = null;
	
	public MyCreditCardListAdapter(Context context, List<CreditCardEntity> creditCardList,
			UnbindObserver unbindObserver) {
		super();
		this.mContext = context;
		this.mCreditCardList = creditCardList;
		this.mUnbindObserver = unbindObserver;
		// Must run after mContext is assigned, because the dialog is built from the context's
		// resources.
		setViews();
	}	
	
    private void setViews(){
    	mCustomProgressDialog = DialogUtils.createProgressLoadingDialog(mContext, 
    			mContext.getResources().getString(R.string.unbinding_creditcard_text));
    	mCustomProgressDialog.setCanceledOnTouchOutside(false);	 
    	mCustomProgressDialog.setCancelable(false);
    }	
	
	@Override
	public int getCount() {
		// A null list counts as empty instead of throwing.
		if(mCreditCardList != null){
	    	return mCreditCardList.size();
		}else{
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the card entity; code that needs the card must read
		// mCreditCardList.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_my_creditcard_list, parent,false);
			holder = new ViewHolder();
			holder.mBankIconImageView = (ImageView) convertView.findViewById(R.id.creditcard_imageview);
			holder.mBankTextView = (TextView) convertView.findViewById(R.id.bank_textview);
			holder.mCardNoTextView = (TextView) convertView.findViewById(R.id.card_no_textview);
			holder.mUnbindButton = (Button) convertView.findViewById(R.id.unbind_button);	
			// The listener is set once when the row is created and does not use the position, so a
			// recycled row's button opens the same dialog.
			holder.mUnbindButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showUnbindCreditCardDialog();
				}
			});
            convertView.setTag(holder);
		}
		try{
	    	// Any exception here, such as an index past the list's end, is only logged, and the
	    	// row keeps the texts and icon of its recycled view.
	    	CreditCardEntity creditcardEntity = mCreditCardList.get(position);
	    	if(creditcardEntity != null){
	    		holder.mBankTextView.setText(creditcardEntity.mBankName);
	    		holder.mCardNoTextView.setText(creditcardEntity.mCardNo);
	      		// With an empty bank code the default etcp_icon is shown.
	      		holder.mBankIconImageView.setBackgroundResource(R.drawable.etcp_icon);
	      		// The lower-cased bank code is used as a drawable name in this app's package, so
	      		// code "XYZ" looks up drawable "xyz".
	      		if(!TextUtils.isEmpty(creditcardEntity.mBank)){
	  				try{
	  					ApplicationInfo appInfo = mContext.getApplicationInfo();
	  					int resID = mContext.getResources().getIdentifier(creditcardEntity.mBank.toLowerCase(),
	  							"drawable", appInfo.packageName);
	  					holder.mBankIconImageView.setBackgroundResource(resID);
	  					// getIdentifier returns 0 when no drawable has that name, and the call
	  					// above then clears the background, so the default icon is set again.
	  					if(resID <= 0){
	  						holder.mBankIconImageView.setBackgroundResource(R.drawable.etcp_icon);
	  					}
	  				}catch(Exception e1){
	  					e1.printStackTrace();
	         			holder.mBankIconImageView.setBackgroundResource(R.drawable.etcp_icon);
	      			}
	      		}	    		
	    	}
    	
		  }catch(Exception e){
			  e.printStackTrace();
		  }		 
		return convertView;
	}

	class ViewHolder {
		ImageView mBankIconImageView;
		TextView mBankTextView;
		TextView mCardNoTextView;
		Button mUnbindButton;
	}
	
    /*
     * 弹出"确认解绑银行卡"对话框
     */
    private void showUnbindCreditCardDialog(){
    	DialogUtils.showDialog(mContext, R.drawable.right, mContext.getString(R.string.unbind_credit_card_info_text), 
    			mContext.getString(R.string.cancel_text), mContext.getString(R.string.ok_text), 
    			true, new ITwoButtonListener() {
			
			@Override
			public void onBtnOkClickListener(Dialog dialog) {
				// Closes the confirmation before the request starts, so it does not stay on screen
				// above the progress dialog.
				dialog.dismiss();
				//向服务器发送解绑卡请求
			    completeUnBindCardRequest();			
			}
			
			@Override
			public void onBtnCancelClickListener(Dialog dialog) {
				dialog.dismiss();
			}
		});
    }
    
	/*
    * 完成页面解绑操作
    */
    public void completeUnBindCardRequest(){
    	// With no network only a toast appears; no progress dialog opens and no request is sent.
    	if(!CheckNetwork.isNetworkConnected()){
    		ToastUtil.showCommonCustomToast(mContext.getString(R.string.no_network),R.drawable.toast_error_icon);
    		return;
    	}
    	mCustomProgressDialog.show();
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		// The user id is the only parameter sent; no card identifier goes with the request.
		params.put("userid", UserManager.getUserId());
		ETCPHttpUtils.doPost(mContext, UrlConfig.APP_PARK_ETCP_UNBIND_CARD_CODE_URL,
				params, new IAsyncHttpResponseHandler() {
					@Override
					public void onSuccess(String result) {
						try {
							// Dismissed in its own try block, so a failure to close the dialog
							// does not stop the reply from being handled.
							mCustomProgressDialog.dismiss();
						} catch (Exception e) {
							e.printStackTrace();
						}
						try{
							JSONObject obj = new JSONObject(result);
							int code =obj.optInt("code");
							// getString throws when "message" is absent, which skips everything
							// below. A missing "code" reads as 0 through optInt, so {"message":""}
							// counts as success.
							String message = obj.getString("message");
							 if(code == SUCCEED_CODE){
								 ToastUtil.showSuccessToast(R.string.card_succeed_unbinded_info_text);
								 // On success every card is removed from the list, not only one,
								 // before the view refreshes and the observer is told.
								 mCreditCardList.clear();
								 notifyDataSetChanged();
								 if(mUnbindObserver != null){
									 mUnbindObserver.unbindNotify(SUCCEED_CODE);
								 }
							 }else{
								 if (!TextUtils.isEmpty(message)) {
									 ToastUtil.showErrorToast(message);
								 }
							 }
						   }catch(Exception e){
							  e.printStackTrace();
						   }	
					   }
					@Override
					public void onFailure(int statusCode, Object errorResponse, Throwable exception) {
						Log.d(TAG, "sonFailure");
						try {
							mCustomProgressDialog.dismiss();
							// The toast joins the fixed failure text with the status code
							// formatted by error_code_format.
							ToastUtil.showErrorToast(mContext.getString(R.string.card_fail_unbinded_info_text)+
									mContext.getString(R.string.error_code_format, statusCode));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
		});		
    }
}
