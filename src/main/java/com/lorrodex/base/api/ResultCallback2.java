/*
 * Generic callback that delivers a typed value on success or a message on failure.
 */
package com.lorrodex.base.api;

public interface ResultCallback2<T> {
	
	public void onSuccess(T t);
	
	public void onFailure(String msg);
	
}
