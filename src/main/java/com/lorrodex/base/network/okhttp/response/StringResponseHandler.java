/*
 * Abstract subclass of SyncHttpResponseHandler that adds only an empty public constructor.
 */
package com.lorrodex.base.network.okhttp.response;

public abstract class StringResponseHandler extends SyncHttpResponseHandler {
    public StringResponseHandler() {

    }
}
