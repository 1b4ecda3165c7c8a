// Stand-in for the MobAD SDK's internal packages (not served by any registry): image loading events.
package imageload;

import android.graphics.Bitmap;
import android.view.View;

import d2.imageassist.FailReason;

public interface ImageLoadListener {
    void onLoadingStarted(String imageUri, View view);

    void onLoadingFailed(String imageUri, View view, FailReason failReason);

    void onLoadingComplete(String imageUri, View view, Bitmap image);

    void onLoadingCancelled(String imageUri, View view);
}
