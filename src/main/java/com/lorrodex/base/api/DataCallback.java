/*
 * Gives ResultCallback2 a second name for type T; it adds no methods.
 */
package com.lorrodex.base.api;

public interface DataCallback<T> extends ResultCallback2<T> {
}
