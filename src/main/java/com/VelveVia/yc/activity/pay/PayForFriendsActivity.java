package com.VelveVia.yc.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lorrodex.base.activity.BaseTitleBarActivity;
import com.lorrodex.base.util.ToastUtil;

/**
 * Paying the parking of a plate that is not the user's own: the plate typed in goes to the pay
 * screen as "car", as a bound plate does from PayActivity.
 */
public class PayForFriendsActivity extends BaseTitleBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTabTitle("帮朋友缴费");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText plate = new EditText(this);
        plate.setHint("请输入车牌号");
        plate.setSingleLine(true);
        plate.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(8)});
        Button next = new Button(this);
        next.setText("下一步");
        root.addView(plate);
        root.addView(next);
        setContentView(root);
        next.setOnClickListener(v -> {
            String car = plate.getText().toString().trim();
            if (TextUtils.isEmpty(car)) {
                ToastUtil.showError("请输入车牌号");
                return;
            }
            startActivity(new Intent(this, PayParkingActivity.class).putExtra("car", car));
        });
    }
}
