/*
 * Process-wide holder of one OkHttpClient that callers use to run calls synchronously or
 * asynchronously. The constructor builds the first client, adding a body-level logging interceptor
 * when debug mode is on. resetClient and setTimeout swap in a new client, and later getClient
 * calls return that one.
 */
package com.lorrodex.base.network.okhttp;

import com.lorrodex.base.app.ETCPSetting;
import com.lorrodex.base.network.okhttp.response.ResponseCallback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class OKHttpManager {
    private OkHttpClient client;

    /**
     * Adapts OkHttp's Callback to ResponseCallback; both methods run on OkHttp's dispatcher
     * threads, not on the caller's thread.
     */
    private void enqueueCall(final Call call, final ResponseCallback callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                callback.onResponse(call, response);
            }
        });
    }

    /**
     * The holder class defers creating the instance until getInstance first runs, and class
     * initialization makes that creation thread-safe.
     */
    private static class SingletonHolder {
        private static OKHttpManager instance = new OKHttpManager();
    }

    public static OKHttpManager getInstance() {
        return SingletonHolder.instance;
    }

    private OkHttpClient createClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (ETCPSetting.debugMode) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);
        }
        return builder.build();
    }

    public OkHttpClient getClient() {
        return client;
    }

    public void resetClient() {
        // Built from defaults, so the debug logging interceptor from createClient is not carried
        // over.
        this.client = new OkHttpClient();
    }

    public Response execute(Call call) throws IOException {
        return call.execute();
    }

    public void enqueue(final Call call, final ResponseCallback callback) {
        enqueueCall(call, callback);
    }

    public void setTimeout(long timeout, TimeUnit unit) {
        // Starts from a default client rather than the current one, so earlier settings and the
        // logging interceptor are dropped; only the connect and write timeouts are set.
        this.client = new OkHttpClient().newBuilder()
                .connectTimeout(timeout, unit)
                .writeTimeout(timeout, unit).build();
    }

    private OKHttpManager() {
        client = createClient();
    }
}
