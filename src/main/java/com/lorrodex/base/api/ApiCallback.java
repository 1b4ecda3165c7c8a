/*
 * Gives RequestCallback a second name; it adds no methods of its own.
 */
package com.lorrodex.base.api;

public interface ApiCallback extends RequestCallback {
}
