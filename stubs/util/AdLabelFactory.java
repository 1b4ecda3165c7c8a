// Stand-in for the MobAD SDK's internal packages (not served by any registry): the small "ad" label put on an ad.
package util;

import android.content.Context;
import android.widget.TextView;

public class AdLabelFactory {
    public static TextView create(Context context) {
        TextView label = new TextView(context);
        label.setText("广告");
        label.setTextSize(10);
        label.setTextColor(0xFFFFFFFF);
        label.setBackgroundColor(0x66000000);
        int p = DensityUtil.dp2px(context, 3);
        label.setPadding(p, 0, p, 0);
        return label;
    }
}
