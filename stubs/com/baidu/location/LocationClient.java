// Stand-in for Baidu Location SDK (not served by any registry): the device reports the point that the system property stub.location gives as "lat,lng"
// (default a fixed test point), on start(), on requestLocation() and every scan span of 1 s or more while started.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.utils.CoordinateConverter;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            BDLocation l = current();
            for (BDLocationListener x : new ArrayList<>(listeners)) x.onReceiveLocation(l);
            handler.removeCallbacks(this);
            if (started && option.scanSpan >= 1000) handler.postDelayed(this, option.scanSpan);
        }
    };

    public LocationClient(Context context) {
    }

    public static void setAgreePrivacy(boolean agree) {
    }

    static BDLocation current() {
        String[] p = System.getProperty("stub.location", "39.915119,116.403963").split(",");
        BDLocation l = new BDLocation();
        l.setLatitude(Double.parseDouble(p[0].trim()));
        l.setLongitude(Double.parseDouble(p[1].trim()));
        return l;
    }

    public static BDLocation getBDLocationInCoorType(BDLocation from, String type) {
        BDLocation l = new BDLocation();
        if (!"bd09ll2gcj".equals(type)) {
            l.setLatitude(from.getLatitude());
            l.setLongitude(from.getLongitude());
            return l;
        }
        double[] r = CoordinateConverter.bd09ToGcj02(from.getLatitude(), from.getLongitude());
        l.setLatitude(r[0]);
        l.setLongitude(r[1]);
        return l;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) return;
        started = true;
        handler.post(report);
    }

    public int requestLocation() {
        if (!started) return 1;
        handler.removeCallbacks(report);
        handler.post(report);
        return 0;
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }
}
