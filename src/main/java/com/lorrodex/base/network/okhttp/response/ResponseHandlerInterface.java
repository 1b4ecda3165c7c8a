/*
 * Declares the callbacks that receive either the OkHttp response of a call or the exception from a
 * failed one.
 */
package com.lorrodex.base.network.okhttp.response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public interface ResponseHandlerInterface {

	void onResponse(Call call, Response response) throws IOException;

	void onFailure(Call call, Exception e);
}
