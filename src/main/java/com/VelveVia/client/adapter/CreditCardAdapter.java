/*
 * Lists the user's bound credit cards, each row showing bank name, card number, a bank icon and an
 * unbind button. Tapping any row's button opens an OK/Cancel dialog, and OK calls unbindCard.
 * unbindCard checks the network, shows the shared non-cancellable progress dialog and posts the
 * user id to the unbind URL. Both request callbacks dismiss that dialog. On a success code the
 * whole card list is cleared, the list is redrawn and the observer is told; failures show an error
 * toast.
 */
package com.VelveVia.client.adapter;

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
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.dialog.DialogActionListener;
import com.lorrodex.base.dialog.DialogUtils;
import com.lorrodex.base.util.CheckNetwork;
import com.lorrodex.base.util.ToastUtil;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 类 <code>CreditCardAdapter</code> 的功能是 <tt>信用卡信息列表适配器</tt>.
 *
 */
public class CreditCardAdapter extends BaseAdapter {

	private static final String TAG = "MyCreditCardListAdapter";

	/** 成功返回码 */
	private static final int CODE_SUCCESS = 0;

	/** 页面引用 */
	private Context context = null;

	/** 信用卡信息列表 */
	private List<CreditCardEntity> cards = null;

	/** 解绑进度框 */
	private Dialog progressDialog = null;

	/** 观察者 */
	private UnbindObserver unbindObserver;

	/**
	 * 构造 <code>CreditCardAdapter</code> 的实例.
	 *
	 * @param lContext  页面引用
	 * @param lCards  信用卡信息列表
	 * @param lObserver 观察者
	 */
	public CreditCardAdapter(Context lContext, List<CreditCardEntity> lCards, UnbindObserver lObserver) {
		context = lContext;

		cards = lCards;

		unbindObserver = lObserver;

		// The progress dialog is built once here and reused for every unbind request.
		initProgressDialog();

	}

	/**
	 * 初始化解绑进度等待框
	 */
	private void initProgressDialog() {

		progressDialog = DialogUtils.createLoadingDialogWithTitle(context, context.getResources().getString(R.string.unbinding_creditcard_text));
		progressDialog.setCanceledOnTouchOutside(false);
		// Neither a touch outside nor back closes it, so only the request callbacks dismiss it.
		progressDialog.setCancelable(false);
	}

	/** 解绑确认 */
	private void showUnbindConfirm() {
		DialogUtils.showOkCancelDialog(context, R.drawable.right, context.getString(R.string.unbind_credit_card_info_text), context.getString(R.string.cancel_text), context.getString(R.string.ok_text), true, new DialogActionListener() {
			@Override
			public void onPositiveClick(Dialog dialog) {
				dialog.dismiss();
				// The confirm dialog is closed before the request shows its own progress dialog.
				unbindCard();

			}

			@Override
			public void onNegativeClick(Dialog dialog) {
				dialog.dismiss();

			}
		});
	}

	/**
	 * <tt>解绑信用卡</tt>，提交到服务端解绑
	 */
	public void unbindCard() {
		// Without a network the call stops before the progress dialog is shown, so nothing is left
		// to dismiss.
		if (!CheckNetwork.isNetworkAvailable()) {
			ToastUtil.showWithIcon(context.getString(R.string.no_network), R.drawable.toast_error_icon);
			return;
		}
		progressDialog.show();
		/** 发起服务端请求 */
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		// The request carries only the user id; no field of the tapped row's card is sent.
		params.put("userid", UserManager.getUserId());
		ETCPHttpUtils.sendRequest(context, UrlConfig.UNBIND_CREDIT_CARD_URL, params, new RequestCallback() {

			/** 失败 */
			@Override
			public void onFailure(int statusCode, Object exceptionObj, Throwable error) {
				Log.d(TAG, "sonFailure");
				// Dismiss and toast share one try, so an exception from either is only printed.
				try {
					progressDialog.dismiss();
					ToastUtil.showError(context.getString(R.string.card_fail_unbinded_info_text) + context.getString(R.string.error_code_format, statusCode));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			/** 成功 */
			@Override
			public void onSuccess(String resultString) {
				// Dismissed in its own try, so a failure here does not stop the response from
				// being handled.
				try {
					progressDialog.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					JSONObject response = new JSONObject(resultString);
					int code = response.optInt("code");
					// getString throws when message is absent, which skips all result handling.
					// code uses optInt, so a missing code reads as 0 and counts as success.
					String message = response.getString("message");
					if (code == CODE_SUCCESS) {
						ToastUtil.showSuccessRes(R.string.card_succeed_unbinded_info_text);
						// Empties in place the list the caller passed in, removing every card, not
						// only the row that was tapped, then redraws.
						cards.clear();
						notifyDataSetChanged();
						if (null != unbindObserver) {
							unbindObserver.unbindNotify(CODE_SUCCESS);
						}
					} else {
						// A failure code with an empty message shows nothing.
						if (!TextUtils.isEmpty(message)) {
							ToastUtil.showError(message);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public int getCount() {
		return (null != cards) ? cards.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the card; getView reads cards directly.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CreditCardViewHolder viewHolder = null;
		if (null != convertView) {
			viewHolder = (CreditCardViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_my_creditcard_list, parent, false);
			viewHolder = new CreditCardViewHolder();
			viewHolder.cardIcon = (ImageView) convertView.findViewById(R.id.creditcard_imageview);
			viewHolder.bankNameText = (TextView) convertView.findViewById(R.id.bank_textview);
			viewHolder.cardNoText = (TextView) convertView.findViewById(R.id.card_no_textview);
			viewHolder.unbindButton = (Button) convertView.findViewById(R.id.unbind_button);
			/** 解绑按钮 */
			viewHolder.unbindButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showUnbindConfirm();
				}
			});
			convertView.setTag(viewHolder);
		}
		try {
			CreditCardEntity card = cards.get(position);
			if (null != card) {
				viewHolder.bankNameText.setText(card.mBankName);
				viewHolder.cardNoText.setText(card.mCardNo);
				/** 填入图标 */
				viewHolder.cardIcon.setBackgroundResource(R.drawable.etcp_icon);
				if (!TextUtils.isEmpty(card.mBank)) {
					try {
						ApplicationInfo info = context.getApplicationInfo();
						// Looks up a drawable named by the lowercased bank code, for example XYZ
						// becomes xyz. getIdentifier returns 0 when no such drawable exists.
						int resId = context.getResources().getIdentifier(card.mBank.toLowerCase(), "drawable", info.packageName);
						viewHolder.cardIcon.setBackgroundResource(resId);
						// A 0 id from the lookup above is replaced by the default icon.
						if (resId <= 0) {
							viewHolder.cardIcon.setBackgroundResource(R.drawable.etcp_icon);
						}
					} catch (Exception e) {
						e.printStackTrace();
						viewHolder.cardIcon.setBackgroundResource(R.drawable.etcp_icon);
					}

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}

	/**
	 * 内部类 <code>CreditCardViewHolder</code> 的功能是 <tt>信用卡视图控件集合</tt>.
	 *
	 */
	class CreditCardViewHolder {
		/** 信用卡图标 */
		ImageView cardIcon;

		/** 银行名称 */
		TextView bankNameText;

		/** 卡号 */
		TextView cardNoText;

		/** 解绑按钮 */
		Button unbindButton;
	}
}
