/*
 * Callback that receives a request's result string, or a failure code, object and exception.
 */
package com.lorrodex.base.api;

public interface RequestCallback extends HttpCallback {
	
	void onSuccess(String result);
	
	void onFailure(int code, Object result, Throwable ex);
	
}
