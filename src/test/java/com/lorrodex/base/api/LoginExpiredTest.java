/*
 * Checks that an answer with code 8888 makes the HTTP layer call LogicCallback.onLoginExpired with
 * the server's message, and also send onFailure with 8888 instead of onSuccess. The App subclass
 * exists only to write EtcpBaseApplication's static logicCallback. That field lives for the whole
 * JVM, so tearDown sets it back to null to keep this callback out of other tests.
 */
package com.lorrodex.base.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.lorrodex.base.application.EtcpBaseApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;

import logic.LogicCallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginExpiredTest {
    private LocalServer server;
    private String expiredMessage;
    private String success;
    private Integer failureCode;

    /** Sets the application's LogicCallback the way the app does in initLogicCallbacks. */
    static class App extends EtcpBaseApplication {
        /**
         * Assigns a static field, which affects every later user of EtcpBaseApplication until it
         * is reset.
         */
        static void setLogicCallback(LogicCallback callback) {
            logicCallback = callback;
        }
    }

    @After
    public void tearDown() {
        App.setLogicCallback(null);
        // server is null if the test failed before creating it.
        if (server != null) server.stop();
    }

    @Test
    public void code8888LogsOutThroughOnLoginExpired() throws Exception {
        // Returns a fixed token "t" and user id "1". Every method except onLoginExpired does
        // nothing or returns a constant.
        App.setLogicCallback(new LogicCallback() {
            public void openRoute(Activity a, double b, double c, double d, double e, String f) {
            }

            public void log(String tag, String msg) {
            }

            public void prepare() {
            }

            public String getToken() {
                return "t";
            }

            public boolean isDebug() {
                return false;
            }

            public String getUserId() {
                return "1";
            }

            public void onLoginExpired(Context context, String errorMsg) {
                expiredMessage = errorMsg;
            }
        });
        server = new LocalServer();
        // The server sends HTTP 200, so the 8888 comes only from the JSON code field.
        server.answer = "{\"code\":8888,\"message\":\"login expired\"}";
        ETCPHttpUtils.post(RuntimeEnvironment.getApplication(), "https://api.example/user/orders", new LinkedHashMap<String, String>(), new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                success = result;
            }

            @Override
            public void onFailure(int code, Object result, Throwable ex) {
                failureCode = code;
            }
        });
        // Stops waiting on either outcome, so the assertions below can show which one happened.
        LocalServer.await(() -> failureCode != null || success != null);

        assertEquals("login expired", expiredMessage);
        assertNull(success);
        // If no answer came before the timeout, failureCode is still null and this line throws
        // NullPointerException.
        assertEquals(8888, failureCode.intValue());
    }
}
