package com.lorrodex.base.api;

/**
 * Description: 网络接口返回结果类<P>
 *
 */
public interface IHttpResponse<T> {
	
	/**
	 * 请求成功
	 */
	void onSuccess(T result);

	/**
	 * 请求失败
	 */
	void onFailure(String retcode);

}
