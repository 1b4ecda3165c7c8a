// Stand-in for the MobAD SDK's internal packages (not served by any registry): dp to pixels.
package util;

import android.content.Context;

public class DensityUtil {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
