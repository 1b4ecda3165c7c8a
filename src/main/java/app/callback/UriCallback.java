/*
 * Delivers a ready Uri to the listener, with failures reported through the inherited onError.
 */
package app.callback;

import android.net.Uri;

public interface UriCallback extends ErrorCallback {

    void onUriReady(Uri uri);

}
