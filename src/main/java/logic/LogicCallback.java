package logic;

import android.app.Activity;
import android.content.Context;

import config.AppConfig;

/**
 * The app behaviour the shared logic module calls back into: session, logging, routes and an
 * expired login.
 */
public interface LogicCallback extends AppConfig {
    String getToken();

    void log(String tag, String msg);

    void prepare();

    void onLoginExpired(Context context, String errorMsg);

    /** Shows the route from the start to the end point; cost is the fee text shown with it. */
    void openRoute(Activity activity, double startLatitude, double startLongitude, double endLatitude, double endLongitude, String cost);
}
