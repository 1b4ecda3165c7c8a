package com.VelveVia.yc.cropimage.callback;

import android.net.Uri;

/**
 * Save outcome: success delivers the saved image's Uri, failure goes to onError.
 */
public interface SaveCallback extends Callback {

    /**
     * Called when save succeeded with the saved image URI
     *
     * @param uri The Uri for the saved image
     */
    void onSuccess(Uri uri);

}
