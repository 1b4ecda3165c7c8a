// Stand-in for the MobAD SDK's internal packages (not served by any registry): ad images come from the ad service, which is not reached, so every load fails.
package d2.image;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;

import d2.imageassist.FailReason;
import imageload.ImageLoadListener;

public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void displayImage(final String uri, final ImageView view, final ImageLoadListener listener) {
        listener.onLoadingStarted(uri, view);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onLoadingFailed(uri, view, new FailReason(new IOException("ad service not reached")));
            }
        });
    }
}
