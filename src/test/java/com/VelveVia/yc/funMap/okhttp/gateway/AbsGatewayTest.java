/*
 * Runs AbsGateway's GET, POST and JSON POST calls against a local HTTP server that answers every
 * path with the string the test puts in answer. The server records the path and raw query it
 * received, and the callbacks append their names to events; awaitFinish polls the main looper
 * until "finish" appears, then each test checks the order of events and the parsed result. The
 * system property set in setUp redirects the gateway's requests to that server, so the example
 * hosts in the test URLs are never contacted.
 */
package com.VelveVia.yc.funMap.okhttp.gateway;

import android.app.Application;
import android.os.Looper;

import com.VelveVia.yc.funMap.okhttp.HttpResult;
import com.VelveVia.yc.funMap.okhttp.ResultCallback;
import com.VelveVia.yc.funMap.okhttp.ResultCallbackMain;
import com.lorrodex.base.application.EtcpBaseApplication;
import com.lorrodex.base.config.ServerSetting;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Gateway answers are parsed into the callback's type; a code other than 0 is an error answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AbsGatewayTest {
    /**
     * Target type for the parsed data items; its field names match the keys in the answer's JSON.
     */
    public static class Point {
        public String name;
        public double lat;
    }

    private HttpServer server;
    /**
     * Written on the test thread and read on the server's handler thread, so volatile makes the
     * answer set before a request visible there; path and query travel the other way.
     */
    private volatile String answer;
    private volatile String path;
    private volatile String query;
    /**
     * Callback names in arrival order, e.g. "start,ok,finish"; awaitFinish stops once it holds
     * "finish".
     */
    private final StringBuilder events = new StringBuilder();

    @Before
    public void setUp() throws Exception {
        // The base application's static context is pointed at the test application before any
        // gateway call.
        EtcpBaseApplication.appContext = RuntimeEnvironment.getApplication();
        // Port 0 lets the system choose a free port, which the property below then names.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets the same 200 answer with its exact byte length, after the path and raw
        // query are recorded for the assertions.
        server.createContext("/", exchange -> {
            path = exchange.getRequestURI().getPath();
            query = exchange.getRequestURI().getRawQuery();
            byte[] bytes = answer.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        // Cleared so later tests fall back to the default server setting.
        System.clearProperty(ServerSetting.PROPERTY);
        server.stop(0);
    }

    /**
     * Up to 500 rounds of 10 ms, about 5 seconds, idling the main looper each round so callbacks
     * posted there run; on timeout it returns quietly and the event assertion fails instead.
     */
    private void awaitFinish() throws InterruptedException {
        for (int i = 0; i < 500 && events.indexOf("finish") < 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void answerIsParsedIntoTheTypedResultAndTheRequestKeepsItsPath() throws Exception {
        // message and scroll are top-level fields carried through alongside data, a list holding
        // one Point.
        answer = "{\"code\":0,\"message\":\"31.2,121.5\",\"scroll\":\"s2\",\"data\":[{\"name\":\"A\",\"lat\":31.2}]}";
        final HttpResult<?>[] got = new HttpResult<?>[1];
        Map<String, String> params = new LinkedHashMap<>();
        params.put("lat", "31.2");
        // The callback's generic type, HttpResult<List<Point>>, decides what the answer's data is
        // parsed into.
        AbsGateway.getInstance().requestHttpNetworkByGet("https://gw.example/map/m1", params, new ResultCallback<HttpResult<List<Point>>>() {
            @Override
            public void onStart() {
                events.append("start,");
            }

            @Override
            public void onResponse(HttpResult<List<Point>> result) {
                got[0] = result;
                // "ok," is appended only after this check passes, so the order assertion below
                // also catches a wrong name.
                assertEquals("A", result.getData().get(0).name);
                events.append("ok,");
            }

            @Override
            public void onFinish() {
                events.append("finish");
            }
        });
        awaitFinish();

        assertEquals("start,ok,finish", events.toString());
        assertEquals("/map/m1", path);
        // GET parameters arrive as the query string, here lat=31.2.
        assertEquals("lat=31.2", query);
        assertEquals("31.2,121.5", got[0].getMessage());
        assertEquals("s2", got[0].getScroll());
    }

    @Test
    public void nonZeroCodeArrivesAsErrorCodeAndMessage() throws Exception {
        // A non-zero code goes to the error overload with the code and message; the success
        // overload is not called.
        answer = "{\"code\":5004,\"message\":\"bad debt\"}";
        AbsGateway.getInstance().requestByPostJson("https://gw.example/pay", "{}", new ResultCallbackMain<HttpResult<Point>>() {
            @Override
            protected void onMainResponse(HttpResult<Point> result) {
                events.append("ok,");
            }

            @Override
            protected void onMainResponse(int errorCode, String errorMessage) {
                events.append(errorCode).append(':').append(errorMessage).append(',');
            }

            @Override
            protected void onMainFinish() {
                events.append("finish");
            }
        });
        awaitFinish();

        // No "ok," in the record: the error path replaced the success one, and finish still
        // followed.
        assertEquals("5004:bad debt,finish", events.toString());
    }

    @Test
    public void unreadableAnswerIsAFailure() throws Exception {
        // Not JSON, so parsing fails and onFailure receives the exception instead of onResponse.
        answer = "<html>busy</html>";
        final Exception[] failure = new Exception[1];
        AbsGateway.getInstance().requestHttpNetworkByPost("https://gw.example/report", new LinkedHashMap<String, String>(), true,
                new ResultCallback<HttpResult<String>>() {
                    @Override
                    public void onResponse(HttpResult<String> result) {
                        events.append("ok,");
                    }

                    @Override
                    public void onFailure(Exception e) {
                        failure[0] = e;
                    }

                    @Override
                    public void onFinish() {
                        events.append("finish");
                    }
                });
        awaitFinish();

        // finish is still reported after a failure, and nothing reached onResponse.
        assertEquals("finish", events.toString());
        assertTrue(failure[0] != null);
    }
}
