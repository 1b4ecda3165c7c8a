/*
 * Callback pair for an async HTTP request that gets the raw string content on success, or an error
 * id, message and throwable on failure.
 */
package com.lorrodex.base.api;

public interface IAsyncHttpResponseHandler {
	
	void onSuccess(String content);
	
	void onFailure(int errorId, Object errorMsg, Throwable t);
	
}
