/*
 * Loads one invoice record from the server and shows it in three groups of views: invoice,
 * delivery and recipient. onCreate binds the views and then calls request, which reads the bill id
 * from the launching intent and posts it to the invoice-detail URL. On success,
 * showInvoiceDetailInfo parses the JSON into an InvoiceRecordDetailEntity and writes each field
 * into its view. Without a network the screen only shows an error toast. Without a positive id it
 * returns quietly and shows no progress.
 */
package com.VelveVia.yc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.entity.InvoiceRecordDetailEntity;
import com.VelveVia.yc.util.MathEtcp;
import com.alibaba.fastjson.JSON;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.util.CheckNetwork;
import com.lorrodex.base.util.ETCPUtils;
import com.lorrodex.base.util.ToastUtil;

import java.net.URLDecoder;
import java.util.LinkedHashMap;

public class InvoiceRecordsDetailActivity extends BaseTitleBarActivity {

    /**
     * Intent extra key for the bill id, read as a long and sent to the server under "billId".
     */
    public static final String ORDER_NUMBER = "order_number";

    private Context mContext;
    private TextView tvInvoiceNumber;
    private TextView tvInvoiceTime;
    private TextView tvInvoiceStatus;
    private TextView tvInvoiceMoney;

    private TextView tvExpressCompany;
    private TextView tvExpressNumber;
    private TextView tvExpressMoney;

    private TextView tvRecipients;
    private TextView tvRecipientsPhone;
    private TextView tvRecipientsAddress;
    /**
     * Holds the last parsed response; it is written and read only inside showInvoiceDetailInfo.
     */
    private InvoiceRecordDetailEntity mInvoiceRecordDetailEntity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_record_detail);
        mContext = this;
        initTitle();
        initView();
        // Must follow initView, because the request callback writes into the views bound there.
        request();
    }

    private void initTitle() {
        setTabTitle(getString(R.string.invoice_record_detail));
    }

    private void initView() {
        //发票信息
        tvInvoiceNumber = (TextView) findViewById(R.id.tv_invoice_number);
        tvInvoiceTime = (TextView) findViewById(R.id.tv_invoice_time);
        tvInvoiceStatus = (TextView) findViewById(R.id.tv_invoice_status);
        tvInvoiceMoney = (TextView) findViewById(R.id.tv_invoice_money);
        //邮寄信息
        tvExpressCompany = (TextView) findViewById(R.id.tv_express_company);
        tvExpressNumber = (TextView) findViewById(R.id.tv_express_number);
        tvExpressMoney = (TextView) findViewById(R.id.tv_express_money);

        //收件人信息
        tvRecipients = (TextView) findViewById(R.id.tv_recipients);
        tvRecipientsPhone = (TextView) findViewById(R.id.tv_recipients_phone);
        tvRecipientsAddress = (TextView) findViewById(R.id.tv_recipients_address);
    }

    private void request() {
        if (!CheckNetwork.isNetworkAvailable()) {
            showToast(R.string.net_error);
            return;
        }

        final Intent intent = getIntent();
        // Stays 0 when there is no intent; an absent extra yields -1. Both fail the check below,
        // so no request is sent.
        long orderId = 0;
        if (intent != null) {
            orderId = intent.getLongExtra(ORDER_NUMBER, -1);
        }
        if (orderId <= 0) {
            return;
        }
        // The progress shown here is dismissed in both onSuccess and onFailure.
        showProgress();
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // The id is sent as its decimal string, e.g. 1024 becomes "1024".
        params.put("billId", orderId + "");
        ETCPHttpUtils.request(UrlConfig.INVOICE_DETAIL_URL, params, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                dismissProgress();
                // Any exception is printed and shown as an error toast. Views are filled in order, so
                // a failure part way leaves the later ones at their layout defaults.
                try {
                    showInvoiceDetailInfo(result, true);
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(R.string.request_parser_msg_error);
                }
            }

            @Override
            public void onFailure(int errStatus, Object err, Throwable tr) {
                dismissProgress();
                ToastUtil.showError(getString(R.string.request_error_msg, errStatus));
            }
        });
    }

    private void showInvoiceDetailInfo(String result, boolean showError) throws Exception {
        mInvoiceRecordDetailEntity = JSON.parseObject(result, InvoiceRecordDetailEntity.class);
        // A non-zero code is an error. The message is shown only when showError is true, and
        // request always passes true.
        if (mInvoiceRecordDetailEntity.getCode() != 0) {
            if (showError) {
                ToastUtil.showError(mInvoiceRecordDetailEntity.getMessage());
            }
        } else {
            InvoiceRecordDetailEntity.DataEntity dataEntity = mInvoiceRecordDetailEntity.getData();
            // A success code with no data leaves every view at its layout default and shows no
            // message.
            if (dataEntity == null) {
                return;
            }

            String billNumber = dataEntity.getInvoice().getBillId() + "";
            tvInvoiceNumber.setText("" + billNumber);
            String billTime = ETCPUtils.formatDateTime(dataEntity.getInvoice().getAddTime());
            tvInvoiceTime.setText(billTime);

            // The status is URL-decoded; if it is empty or fails to decode, the status view is set
            // to blank text.
            String billStatus = "";
            String stateValue = dataEntity.getInvoice().getStateValue();
            if (!TextUtils.isEmpty(stateValue)) {
                try {
                    billStatus = URLDecoder.decode(stateValue, "UTF-8");
                } catch (Exception e) {
                }
            }
            tvInvoiceStatus.setText(billStatus);

            String billMoneyFormat = getString(R.string.invoice_money);
            String billMoneyCollect = getString(R.string.invoice_collect);
            // The price is rounded first, so the threshold test below compares the rounded value
            // and not the raw one.
            double billMoney = MathEtcp.roundDouble(dataEntity.getInvoice().getPrice());
            String billMoneyText = String.format(billMoneyFormat, MathEtcp.roundDoubleToString(billMoney));
            // Amounts under the threshold held in InvoiceActivity.mLevelValue get the
            // invoice_collect text appended after the formatted amount.
            if (billMoney < InvoiceActivity.mLevelValue) {
                billMoneyText += billMoneyCollect;
            }

            tvInvoiceMoney.setText("" + billMoneyText);

            // These decodes are not caught here; a decoding exception propagates to onSuccess,
            // which shows the parse-error toast.
            String expressCompany = URLDecoder.decode(dataEntity.getInvoice().getDeliveryFrim(), "UTF-8");
            String expressNumber = URLDecoder.decode(dataEntity.getInvoice().getDeliveryId(), "UTF-8");
            double expressMoney = MathEtcp.roundDouble(dataEntity.getInvoice().getDeliveryPrice());

            // Company and tracking number overwrite the layout text only when non-empty, while the
            // delivery fee is always written.
            if (!TextUtils.isEmpty(expressCompany))
                tvExpressCompany.setText(expressCompany);
            if (!TextUtils.isEmpty(expressNumber))
                tvExpressNumber.setText(expressNumber);
            tvExpressMoney.setText(MathEtcp.roundDoubleToString(expressMoney) + "");

            String uName = URLDecoder.decode(dataEntity.getInvoice().getUName(), "UTF-8");
            tvRecipients.setText(uName);
            // The phone number is shown as received, without URL-decoding.
            String uPhone = dataEntity.getInvoice().getUPhone();
            tvRecipientsPhone.setText(uPhone);

            // Province and street address are decoded separately and joined with no separator.
            String address = URLDecoder.decode(dataEntity.getInvoice().getProvince(), "UTF-8") + URLDecoder.decode(dataEntity.getInvoice().getAddress(), "UTF-8");
            tvRecipientsAddress.setText(address);
        }
    }

    /**
     * Shows a string resource as a toast with the error icon.
     */
    private void showToast(int msgId) {
        ToastUtil.showResWithIcon(msgId, R.drawable.toast_error_icon);
    }
}
