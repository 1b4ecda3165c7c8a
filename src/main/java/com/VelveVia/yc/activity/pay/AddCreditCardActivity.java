/*
 * Collects a credit card number and keeps it grouped in blocks of four digits while the user
 * types. On "next" it checks the length, asks the server which bank issued the card, and passes
 * the number and bank to CreditCardInfoActivity. The nested TextWatcher rewrites the field after
 * each qualifying edit and restores the cursor, and onClick strips the spaces back out before
 * validation. updateCardInfo shows a blocking progress dialog and posts the digits; on a success
 * code it stores the bank name and abbreviation, then switchToCreditCardInfoActivity re-checks the
 * number and replaces this screen. setView must run before any click, since the handlers use the
 * views and dialog it creates.
 */
package com.VelveVia.yc.activity.pay;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.dialog.DialogUtils;
import com.lorrodex.base.util.CheckNetwork;
import com.lorrodex.base.util.ToastUtil;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public class AddCreditCardActivity extends BaseTitleBarActivity implements View.OnClickListener {

    private EditText mCreditCardEditText;
    private Button mNextStepButton;
    private String mCardStr = ""; //卡号
    private String mBankStr = "";  //银行名称
    private String mBankAbbreviation = "";
    /**
     * Numbers shorter than this, counted after spaces are removed, are rejected with a toast, both
     * before the request and again before navigating.
     */
    private static final int MIN_CARD_DIGITS = 15;
    /**
     * Value of the response "code" field that updateCardInfo treats as success.
     */
    private static final int SUCCESS_CODE = 0;
    private TextView mBankSupportedTextview;
    private Dialog mCustomProgressDialog = null;
    private LinearLayout mBackLL;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_credit_card);

        String title = getResources().getString(R.string.add_credit_card_title_text);
        if (!TextUtils.isEmpty(title)) {
            setTabTitle(title);
        }

        setView();
    }


    public void setView() {
        mCreditCardEditText = (EditText) findViewById(R.id.credit_card_edittext);
        CardNumberFormatWatcher cardNumberFormatWatcher = new CardNumberFormatWatcher();
        mCreditCardEditText.addTextChangedListener(cardNumberFormatWatcher);

        // The loading dialog is built once here and reused; the user cannot dismiss it, so only
        // the request callbacks close it.
        mCustomProgressDialog = DialogUtils.createLoadingDialogWithTitle(this,getResources().getString(R.string.getting_creditcard_info_text));
        mCustomProgressDialog.setCanceledOnTouchOutside(false);
        mCustomProgressDialog.setCancelable(false);

        mBankSupportedTextview = findViewById(R.id.bank_supported_textview);
        mBankSupportedTextview.setOnClickListener(this);
        // Adds the underline flag to the existing paint flags, so the label is underlined and
        // keeps its other flags.
        mBankSupportedTextview.getPaint().setFlags(mBankSupportedTextview.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        mNextStepButton = findViewById(R.id.next_step_button);
        mNextStepButton.setOnClickListener(this);

        mBackLL = findViewById(R.id.credit_card_info_back);
        mBackLL.setOnClickListener(this);

    }

    /**
     * Keeps the field formatted as groups of four digits separated by single spaces.
     * beforeTextChanged resets the buffer, onTextChanged copies the new text into it and decides
     * whether to format, and afterTextChanged rebuilds the text and the cursor. Calling setText
     * inside afterTextChanged fires all three callbacks again while pendingFormat is still true;
     * the toggle in onTextChanged turns it off for that nested pass, so the rewritten text is not
     * formatted a second time.
     */
    class CardNumberFormatWatcher implements TextWatcher {

        int previousLength = 0;// 变化前 字符串长度
        int currentLength = 0;// 变化后 字符串长度
        /**
         * True between onTextChanged and afterTextChanged when the text must be regrouped; it is
         * reset to false after each rewrite.
         */
        boolean pendingFormat = false;// 是否 格式化
        int cursorPosition = 0;// 光标位置
        private char[] formattedChars;
        private StringBuffer digitsBuffer = new StringBuffer();// 存储输入内容
        int spaceCount = 0;
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            // Records the old length and its space count.
            previousLength = s.length();

            // The buffer is emptied before every change so that onTextChanged fills it with only
            // the new text.
            if (digitsBuffer.length() > 0) {
                digitsBuffer.delete(0, digitsBuffer.length());
            }

            spaceCount = 0;
            for (int i = 0; i < s.length(); i++) {
                if(s.charAt(i) == ' ') {
                    spaceCount ++;
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            currentLength = s.length();
            digitsBuffer.append(s.toString());
            // Texts of three characters or fewer, and edits that leave the length unchanged, are
            // kept as typed.
            if (currentLength != previousLength && currentLength > 3) {
                if (!pendingFormat) {
                    pendingFormat = true;
                } else {
                    pendingFormat = false;
                }
            }else{
                pendingFormat = false;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (pendingFormat) {

                // Selection end before formatting. It is mapped below to the same digit after regrouping.
                cursorPosition = mCreditCardEditText.getSelectionEnd();

                // 先去除空格，重新添加空格
                for (int i = 0; i < digitsBuffer.length(); i++) {
                    char c = digitsBuffer.charAt(i);
                    if (c == ' ') {
                        digitsBuffer.deleteCharAt(i);
                        i--;
                    }
                }
                int pos = 0;
                // Spaces go in at indexes 4, 9, 14 and 19 of the growing buffer, so there are at
                // most four separators. "123456789" becomes "1234 5678 9", and no trailing space
                // is added when the digits end on a group boundary: "12345678" becomes "1234
                // 5678".
                for (int i = 0; i < digitsBuffer.length(); i++) {
                    if (i == 4||i == 9||i == 14||i == 19){
                        digitsBuffer.insert(i, ' ');
                        pos++;
                    }
                }

                // Example: typing "5" after "1234" gives "1234 5", so the cursor moves from 5 to 6.
                // The cursor keeps the same number of digits before it as before regrouping.
                int digitsBeforeCursor = 0;
                for (int i = 0; i < cursorPosition && i < s.length(); i++) {
                    if (s.charAt(i) != ' ') {
                        digitsBeforeCursor++;
                    }
                }
                // Each full group of four digits before the cursor adds one space, up to four
                // spaces. Nine digits give 9 + 8/4 = 11, just after the "9" in "1234 5678 9";
                // sixteen digits give 16 + 3 = 19.
                cursorPosition = digitsBeforeCursor
                        + (digitsBeforeCursor > 0 ? Math.min((digitsBeforeCursor - 1) / 4, 4) : 0);
                formattedChars = new char[digitsBuffer.length()];
                digitsBuffer.getChars(0, digitsBuffer.length(), formattedChars, 0);
                String newString = digitsBuffer.toString();


                // Keeps the position within the rebuilt text so that setSelection receives a valid
                // index.
                if(cursorPosition > newString.length()){
                    cursorPosition = newString.length();
                }else if(cursorPosition < 0){
                    cursorPosition = 0;
                }

                mCreditCardEditText.setText(newString);
                Selection.setSelection(mCreditCardEditText.getText(), cursorPosition);

                pendingFormat  = false;
            }
        }
    }

    /**
     * 到绑定信用卡信息界面
     */
    private void switchToCreditCardInfoActivity() {
        // This method repeats the emptiness and length checks, so it refuses a short number even
        // when it is called straight from the server callback.
        if(!TextUtils.isEmpty(mCardStr)) {
            if(mCardStr.length() < MIN_CARD_DIGITS) {
                ToastUtil.showError(getString(R.string.input_credit_card_info_text));
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("card", mCardStr);
                bundle.putString("bankName", mBankStr);
                bundle.putString("bankAbbreviation", mBankAbbreviation);
                Intent intent = new Intent(AddCreditCardActivity.this, CreditCardInfoActivity.class);
                // The values travel as a nested bundle under the "info" extra rather than as
                // top-level extras, and finish removes this screen from the back stack.
                intent.putExtra("info", bundle);
                startActivity(intent);
                finish();
            }
        } else {
            ToastUtil.showError(getString(R.string.input_credit_card_info_text));
        }
    }

    /**
     * 获取信用卡和银行信息
     */
    private void updateCardInfo() {

        // Without a network the request is skipped and the dialog is never shown, so there is
        // nothing to dismiss.
        if(!CheckNetwork.isAvailable()) {
            ToastUtil.showWithIcon(getString(R.string.no_network),R.drawable.toast_error_icon);
            return;
        }

        try {
            //显示信用卡信息正在获取
            mCustomProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LinkedHashMap<String,String> params = new LinkedHashMap<String,String>();
        // The request sends only the space-free digits, which onClick stores in mCardStr before
        // calling this method.
        params.put("cardNumber",mCardStr);
        ETCPHttpUtils.request(this, UrlConfig.CREDIT_CARD_INFO_URL, params, new RequestCallback() {
            @Override
            public void onSuccess(String responseInfo) {
                try {
                    //取消信用卡信息正在获取
                    mCustomProgressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    JSONObject object = new JSONObject(responseInfo);
                    // optInt returns 0 when "code" is missing or not a number, and 0 equals
                    // SUCCESS_CODE.
                    int code = object.optInt("code");
                    String message = object.optString("message");

                    if (SUCCESS_CODE == code) {
                        JSONObject data = object.optJSONObject("data");
                        ToastUtil.showSuccess(message);
                        // The bank fields are stored before navigation because
                        // switchToCreditCardInfoActivity reads them from these fields.
                        mBankStr = data.optString("bankName");
                        mBankAbbreviation = data.optString("bankAbbreviation");
                        switchToCreditCardInfoActivity();
                    } else {
                        // An error code with an empty message shows no toast and leaves the screen
                        // unchanged.
                        if(!TextUtils.isEmpty(message)) {
                            ToastUtil.showError(message);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(int errorNo, Object extraMsg, Throwable tr) {

                try {
                    //取消信用卡信息正在获取
                    mCustomProgressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // The toast joins the no-network text with the numeric error code, formatted
                    // through the error_code_format string.
                    ToastUtil.showError(getString(R.string.no_network)+getString(R.string.error_code_format,errorNo));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.credit_card_info_back:
                finish();
                break;
            case R.id.next_step_button :
                // The spaces added by the watcher are removed here, so "1234 5678 9012 345"
                // becomes a 15-digit string that passes the MIN_CARD_DIGITS check.
                mCardStr = mCreditCardEditText.getText().toString().replaceAll(" ","");
                if(!TextUtils.isEmpty(mCardStr)) {
                    if(mCardStr.length() < MIN_CARD_DIGITS){
                        ToastUtil.showError(getString(R.string.input_credit_card_info_text));
                    } else {
                        updateCardInfo();
                    }

                } else {
                    ToastUtil.showError(getString(R.string.input_credit_card_info_text));
                }
                break;
        }
    }
}
