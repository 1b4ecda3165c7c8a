package com.lorrodex.base.api;

/**
 * A RequestCallback under the name some screens use.
 */
public interface ResponseCallback extends RequestCallback {
}
