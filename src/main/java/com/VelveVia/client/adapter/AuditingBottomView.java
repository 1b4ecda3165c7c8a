/*
 * Custom bottom bar that inflates its own layout and lets the user open the phone dialer with the
 * customer-service number. All three constructors lead to the three-argument one, which inflates
 * the layout before wiring the click handler, because that lookup needs the inflated children.
 */
package com.VelveVia.client.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.VelveVia.yc.R;

/**
 * 审核中底部视图，点击可拨打客服电话
 *
 */

public class AuditingBottomView extends LinearLayout {
   public AuditingBottomView(Context context) {
       this(context, null);
    }

    public AuditingBottomView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuditingBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the layout's views to this LinearLayout, so
        // findViewById can then find tv_phone.
        inflater.inflate(R.layout.auditing_bottom_view, this);

        initDialButton(context);
    }

    /**
     * 初始化电话拨打按钮
     */
    private void initDialButton(Context context) {
        View tvPhone = findViewById(R.id.tv_phone);
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hyphens are stripped from the service number before it becomes a tel: URI;
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + context.getString(R.string.service_phone).replace("-", "")));
                context.startActivity(intent);
            }
        });
    }

}
