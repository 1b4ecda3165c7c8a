// Stand-in for the MobAD SDK's internal packages (not served by any registry): opens an ad's target; no ad is ever served, so there is nothing to open.
package d2.action;

import android.content.Context;

import d2.model.AdInfo;

public class AdClickHandler {
    private static final AdClickHandler INSTANCE = new AdClickHandler();

    public static AdClickHandler getInstance() {
        return INSTANCE;
    }

    public void handleClick(Context context, AdInfo adInfo) {
    }
}
