/*
 * Delivers a ready Bitmap to the listener, with failures reported through the inherited onError.
 */
package app.callback;

import android.graphics.Bitmap;

public interface BitmapCallback extends ErrorCallback {

    void onBitmapReady(Bitmap bitmap);

}
