/*
 * Collects an invoice request: a GET loads the user's invoiceable total and saved recipient
 * details, the user enters an amount and mailing details, and after validation a POST sends them,
 * opening the records screen when the server answers with code 0. The load fills mMaxPrice and
 * mLevelValue, which both the amount watcher and validateInput read, so amount checks depend on
 * that load having finished. The submit button is disabled while a POST is pending and re-enabled
 * by each of its callbacks. The city arrives from ProvinceCitySelectActivity through
 * onActivityResult under GET_CITY.
 */
package com.VelveVia.yc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.entity.InvoiceInfoEntity;
import com.VelveVia.yc.util.MathEtcp;
import com.VelveVia.yc.utils.VerificationUtil;
import com.alibaba.fastjson.JSON;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.util.CheckNetwork;
import com.lorrodex.base.util.ETCPClickUtil;
import com.lorrodex.base.util.StringUtil;
import com.lorrodex.base.util.ToastUtil;

import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 发票申请
 *
 */
public class InvoiceActivity extends BaseTitleBarActivity implements View.OnClickListener {

    /**
     * Request code for the city picker; onActivityResult matches it to route the returned city
     * name into tvSelectCity.
     */
    public static final int GET_CITY = 0x101;
    private TextView tvInvoiceTotalMoney;
    private EditText etInvoiceMoney;
    private EditText etRecipientsName;
    private EditText etRecipientsPhone;
    private EditText tvSelectCity;
    private EditText etDetailAddress;
    private TextView tvInvoiceMoney;
    private TextView tvExpressInfo;
    private Button btnSubmit;
    private TextView tvLevelValueMsg;

    private Context mContext;
    /**
     * Invoiceable ceiling taken from the server; it stays 0.0 until showInvoiceInfo runs, so
     * before that any positive amount is rejected by the watcher and by validateInput.
     */
    private double mMaxPrice;
    /**
     * Threshold from the server's levelvalue: amounts below it make tvExpressInfo visible.
     */
    public static double mLevelValue;
    /**
     * Fallback threshold shown in tvLevelValueMsg whenever the info load fails, the network is
     * down, or the server returns a non-zero code.
     */
    private double defaultMoney = 200.0;
    private InvoiceInfoEntity mInvoiceInfoEntity;
    private TextWatcher etInoviceMoneyTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String text = s.toString();
            // A lone '.' typed into an empty field is cleared; the price filter lets a lone '.'
            // through, so this watcher is what removes it.
            if (start == 0 && before == 0) {
                if (text.equals(".")) {
                    etInvoiceMoney.setText("");
                }
            }
            // Leading zeros collapse unless a decimal point follows: '05' becomes '0' with the
            // cursor at the end, while '0.5' stays.
            if (text.startsWith("0")) {
                if (text.length() >= 2) {
                    if (!text.substring(1).contains(".")) {
                        etInvoiceMoney.setText("0");
                        etInvoiceMoney.setSelection(etInvoiceMoney.length());
                    }
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String inputMoney = s.toString().trim();
            if (!TextUtils.isEmpty(inputMoney)) {
                try {
                    double money = MathEtcp.roundString(inputMoney);
                    // An amount over the ceiling clears the field; setText re-enters this watcher
                    // with empty text, which takes the else branch below and shows 0.00元. Example:
                    // ceiling 150 and input 160 give the toast, then 0.00元.
                    if (money > mMaxPrice) {
                        ToastUtil.showError("不能大于可开票金额");
                        etInvoiceMoney.setText("");
                    } else {
                        // The express note appears only for amounts below mLevelValue: with a
                        // threshold of 200, an amount of 150 shows it and 250 hides it.
                        tvExpressInfo.setVisibility(money < mLevelValue ? View.VISIBLE : View.INVISIBLE);
                        tvInvoiceMoney.setText(StringUtil.formatDecimal(money) + "元");
                    }
                } catch (Exception e) {
                    // If roundString cannot handle the text, the express note is hidden and the
                    // amount label keeps its previous value.
                    e.printStackTrace();
                    tvExpressInfo.setVisibility(View.INVISIBLE);
                }

            } else {
                tvInvoiceMoney.setText("0.00" + "元");
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        mContext = this;
        initTitle();
        initView();

        // The load runs once per creation; onResume does not reload.
        getInvoiceTotalMoney();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getInvoiceTotalMoney() {
        // With no network, the helper has already shown a toast and the default threshold message.
        if (!validateNetworkConnected()) {
            return;
        }
        showProgress();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("uId", UserManager.getUserId());
        ETCPHttpUtils.get(UrlConfig.INVOICE_INFO, params, new RequestCallback() {
            @Override
            public void onSuccess(String response) {
                dismissProgress();
                try {
                    // setEnabled runs only if showInvoiceInfo returns normally, including its
                    // non-zero-code path; a thrown parse or decode error skips it and shows the
                    // default threshold instead.
                    showInvoiceInfo(response, true);
                    btnSubmit.setEnabled(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showError(getString(R.string.request_error_msg));
                    tvLevelValueMsg.setText(getString(R.string.invoice_level_value_msg, defaultMoney));
                }
            }

            @Override
            public void onFailure(int statusCode, Object errorEntiry, Throwable e) {
                dismissProgress();
                ToastUtil.showError(getString(R.string.request_error_msg, statusCode));
                tvLevelValueMsg.setText(getString(R.string.invoice_level_value_msg, defaultMoney));
            }
        });
    }

    private void initTitle() {
        setTabTitle(getString(R.string.invoice_title));
        setRightText(getString(R.string.invoice_records));
        mRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ETCPClickUtil.logEvent(mContext, "record_billrec");
                Intent invoiceRecordsIntent = new Intent(InvoiceActivity.this, InvoiceRecordsActivity.class);
                startActivity(invoiceRecordsIntent);
            }
        });
    }

    private void initView() {
        tvInvoiceTotalMoney = (TextView) findViewById(R.id.tv_invoice_total_money);
        etInvoiceMoney = (EditText) findViewById(R.id.et_invoice_money);
        etInvoiceMoney.addTextChangedListener(etInoviceMoneyTextWatcher);
        // The filter vets each edit before it lands, while the watcher added above reacts
        // afterwards; together they shape the amount field.
        etInvoiceMoney.setFilters(new InputFilter[]{new PriceInputFilter()});
        etRecipientsName = (EditText) findViewById(R.id.et_recipients_name);
        etRecipientsPhone = (EditText) findViewById(R.id.et_recipients_phone);
        tvSelectCity = (EditText) findViewById(R.id.tv_select_city);
        tvSelectCity.setOnClickListener(this);
        // TYPE_NULL keeps the soft keyboard away, so the field is filled by the city picker
        // started from onClick.
        tvSelectCity.setInputType(InputType.TYPE_NULL);
        etDetailAddress = (EditText) findViewById(R.id.et_detail_address);
        tvInvoiceMoney = (TextView) findViewById(R.id.tv_invoice_money);
        tvExpressInfo = (TextView) findViewById(R.id.tv_express_info);
        tvLevelValueMsg = (TextView) findViewById(R.id.tvLevelValueMsg);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                ETCPClickUtil.logEvent(mContext, "record_bill_up");
                submit();
                break;
            case R.id.tv_select_city:
                Intent intent = new Intent(InvoiceActivity.this, ProvinceCitySelectActivity.class);
                startActivityForResult(intent, GET_CITY);
                break;
        }
    }

    /**
     * 输入表达式
     */
    private class PriceInputFilter implements InputFilter {
        /**
         * Accepts up to four digits optionally followed by a point and at most one decimal digit,
         * or the empty string, or a lone point; '1234.5' passes, while '12345' and '1.25' are
         * rejected.
         */
        private static final String PATTERN_TEXT = "^([0-9]{0,4})?((\\.[0-9]{0,1})?)||(\\.)?";
        private Pattern pattern = Pattern.compile(PATTERN_TEXT);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The pattern is tested against the text this edit would produce.
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            Matcher matcher = pattern.matcher(result);
            // Returning an empty string drops the inserted characters so the field keeps its prior
            // text; returning null accepts the edit unchanged.
            if (!matcher.matches()) {
                return "";
            }
            return null;
        }
    }

    private void showInvoiceInfo(String response, boolean showError) throws Exception {
        mInvoiceInfoEntity = JSON.parseObject(response, InvoiceInfoEntity.class);
        // A non-zero code shows the server's message only when showError is set, and always
        // displays the default threshold.
        if (mInvoiceInfoEntity.getCode() != 0) {
            if (showError) {
                ToastUtil.showError(mInvoiceInfoEntity.getMessage());
            }
            tvLevelValueMsg.setText(getString(R.string.invoice_level_value_msg, defaultMoney));
            return;
        }
        InvoiceInfoEntity.DataEntity data = mInvoiceInfoEntity.getData();
        if (null != data) {
            // The rounded ceiling is cached for the watcher and validateInput and also shown in
            // the total label, whose text is later sent back as maxPrice.
            mMaxPrice = MathEtcp.roundDouble(data.getInvoice().getMaxPrice());
            tvInvoiceTotalMoney.setText(MathEtcp.roundDoubleToString(mMaxPrice));
            etInvoiceMoney.setHint(String.format(getString(R.string.invoice_total_money), MathEtcp.roundDoubleToString(mMaxPrice)));

            // Each prefill writes only into an empty field, so text the user already entered wins.
            // Name, province and address are URL-decoded as UTF-8; the phone is used as received.
            if (TextUtils.isEmpty(etRecipientsName.getText().toString())) {
                String uName = data.getInvoice().getUName();
                if (!TextUtils.isEmpty(uName)) {
                    uName = URLDecoder.decode(uName, "UTF-8");
                    etRecipientsName.setText(uName);
                }
            }

            if (TextUtils.isEmpty(etRecipientsPhone.getText().toString())) {
                String uPhone = data.getInvoice().getUPhone();
                if (!TextUtils.isEmpty(uPhone)) {
                    etRecipientsPhone.setText(uPhone);
                }
            }

            if (TextUtils.isEmpty(tvSelectCity.getText().toString())) {
                String province = data.getInvoice().getProvince();
                if (!TextUtils.isEmpty(province)) {
                    province = URLDecoder.decode(province, "UTF-8");
                    tvSelectCity.setText(province);
                }
            }

            if (TextUtils.isEmpty(etDetailAddress.getText().toString())) {
                String address = data.getInvoice().getAddress();
                if (!TextUtils.isEmpty(address)) {
                    address = URLDecoder.decode(address, "UTF-8");
                    etDetailAddress.setText(address);
                }
            }

            // Double.parseDouble throws on a null or non-numeric levelvalue; the exception reaches
            // onSuccess's catch after the fields above are already filled.
            mLevelValue = Double.parseDouble(data.getLevelvalue());
            tvLevelValueMsg.setText(getString(R.string.invoice_level_value_msg, mLevelValue));
        }
    }

    private void submit() {
        if (validateInput()) {
            // The button stays disabled until a request callback or the offline path of
            // validateNetworkConnected re-enables it, so repeated taps cannot start a second POST
            // meanwhile.
            btnSubmit.setEnabled(false);
            request();
        }
    }

    private void request() {
        if (!validateNetworkConnected())
            return;
        String uId = UserManager.getUserId();
        String uName = etRecipientsName.getText().toString().trim();
        String uPhone = etRecipientsPhone.getText().toString().trim();
        String province = tvSelectCity.getText().toString().trim();
        String address = etDetailAddress.getText().toString().trim();
        // The price is sent as typed after trimming, and maxPrice is the displayed total text
        // rather than mMaxPrice.
        String price = etInvoiceMoney.getText().toString().trim();
        String maxPrice = tvInvoiceTotalMoney.getText().toString().trim();

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("uId", uId);
        params.put("uName", uName);
        params.put("uPhone", uPhone);
        params.put("province", province);
        params.put("address", address);
        params.put("price", price);
        params.put("maxPrice", maxPrice);

        showProgress();
        ETCPHttpUtils.post(UrlConfig.INVOICE_SUBMIT, params, new RequestCallback() {
            @Override
            public void onSuccess(String response) {
                dismissProgress();
                btnSubmit.setEnabled(true);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optInt yields 0 for a missing code key, so a response without a code is
                    // handled like success.
                    if (jsonObject.optInt("code") == 0) {
                        ETCPClickUtil.logEvent(getApplication(), "record_bill_ok");
                        Intent invoiceIntent = new Intent(mContext, InvoiceRecordsActivity.class);
                        startActivity(invoiceIntent);
                        // finish closes this form, so going back from the records list does not
                        // return to it.
                        finish();
                    } else {
                        ToastUtil.showError(jsonObject.optString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showError(getString(R.string.submite_error));
                }
            }

            @Override
            public void onFailure(int statusCode, Object errorEntiry, Throwable e) {
                dismissProgress();
                btnSubmit.setEnabled(true);
                ToastUtil.showError(getString(R.string.submite_error) + getString(R.string.error_code_format, statusCode));
            }
        });
    }

    private boolean validateInput() {
        // Checks run in screen order and stop at the first failure, each with its own toast:
        // amount present, numeric, within mMaxPrice, above zero, then name, phone presence and
        // format, city, address.
        if (isNull(etInvoiceMoney)) {
            showToast(R.string.input_invoice_money);
            return false;
        }
        double maxPrice = mMaxPrice;
        // isNull above guarantees a non-blank string; text that is not numeric is rejected here.
        double price;
        try {
            price = Double.parseDouble(etInvoiceMoney.getText().toString().trim());
        } catch (NumberFormatException e) {
            showToast(R.string.input_invoice_money);
            return false;
        }
        // Example: with mMaxPrice at 150.0, a price of 150 passes and 150.1 fails; a price of 0
        // fails the next check.
        if (price > maxPrice) {
            showToast(R.string.input_invoice_money_error);
            return false;
        }
        if (price <= 0) {
            showToast(R.string.input_invoice_money_error_no_zero);
            return false;
        }

        if (isNull(etRecipientsName)) {
            showToast(R.string.input_invoice_recipients_name);
            return false;
        }
        if (isNull(etRecipientsPhone)) {
            showToast(R.string.input_invoice_recipients_phone);
            return false;
        }
        if (!VerificationUtil.isMobilePhone(etRecipientsPhone.getText().toString())) {
            showToast(R.string.input_invoice_recipients_phone_error);
            return false;
        }
        String selectCity = tvSelectCity.getText().toString().trim();
        // The city must be non-blank and must differ, ignoring case, from the select_city
        // placeholder string.
        if (TextUtils.isEmpty(selectCity) || selectCity.equalsIgnoreCase(getString(R.string.select_city))) {
            showToast(R.string.input_invoice_select_city);
            return false;
        }
        if (isNull(etDetailAddress)) {
            showToast(R.string.input_invoice_detail_address);
            return false;
        }
        return true;
    }

    private boolean isNull(EditText editText) {
        // Trimming makes whitespace-only text count as empty.
        return TextUtils.isEmpty(editText.getText().toString().trim());
    }

    private boolean validateNetworkConnected() {
        // Besides the toast, this resets the threshold message to the default and re-enables
        // submit, undoing the disable done in submit.
        if (!CheckNetwork.isNetworkAvailable()) {
            showToast(R.string.net_error);
            tvLevelValueMsg.setText(getString(R.string.invoice_level_value_msg, defaultMoney));
            btnSubmit.setEnabled(true);
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply carrying an Intent is used; cancelling the picker leaves the
        // current city.
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            switch (requestCode) {
                case GET_CITY:
                    String city = data.getStringExtra("city_name");
                    tvSelectCity.setText(city);
                    break;
            }
        }
    }

    private void showToast(int resId) {
        // Every validation and network toast here uses the error icon.
        ToastUtil.showResWithIcon(resId, R.drawable.toast_error_icon);
    }
}
