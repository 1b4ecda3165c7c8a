/*
 * Checks that the holder's name, ID number, expiry and CVV2 are all filled in after trimming. It
 * then passes them, with the full card number, to CreditCardPhoneVerifycodeActivity and closes
 * itself. The bank name is only shown here and is not passed on.
 */
package com.VelveVia.yc.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.VelveVia.yc.R;
import com.VelveVia.yc.databinding.ActivityCreditCardInfoBinding;
import com.lorrodex.base.activity.BaseActivity;
import com.lorrodex.base.util.ToastUtil;

/**
 * Second step of binding a credit card: shows the bank and the card's last digits (bundle "info"
 * from AddCreditCardActivity: card, bankName) and takes the holder's name, ID number, expiry and
 * CVV2, then goes on to the verify-code step.
 */
public class CreditCardInfoActivity extends BaseActivity {
    private ActivityCreditCardInfoBinding binding;
    private String mCardStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreditCardInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleTextview.setText(R.string.add_credit_card_title_text);
        Bundle info = getIntent().getBundleExtra("info");
        if (info != null) {
            mCardStr = info.getString("card", "");
            binding.cardInfoBankTextview.setText(info.getString("bankName"));
            // Example: card "6225881234567890" shows "7890"; a number of four digits or fewer is
            // shown whole.
            binding.cardInfoTailNumberTextview.setText(mCardStr.length() > 4 ? mCardStr.substring(mCardStr.length() - 4) : mCardStr);
        }
        binding.creditCardInfoBack.setOnClickListener(v -> finish());
        binding.nextStepButton.setOnClickListener(v -> next());
    }

    private void next() {
        String name = binding.nameEdittext.getText().toString().trim();
        String idCard = binding.idCardEdittext.getText().toString().trim();
        String expire = binding.expireEdittext.getText().toString().trim();
        String cvv2 = binding.cardCvv2Edittext.getText().toString().trim();
        // Any empty field stops here with a toast, and nothing is passed on.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCard) || TextUtils.isEmpty(expire) || TextUtils.isEmpty(cvv2)) {
            ToastUtil.showError(getString(R.string.input_credit_card_info_text));
            return;
        }
        Intent intent = new Intent(this, CreditCardPhoneVerifycodeActivity.class);
        intent.putExtra("card", mCardStr);
        intent.putExtra("name", name);
        intent.putExtra("idcard", idCard);
        intent.putExtra("expire", expire);
        intent.putExtra("cvv2", cvv2);
        startActivity(intent);
        // Finishing here means Back from the verify-code step does not return to this form.
        finish();
    }
}
