package com.lorrodex.base.api;

import android.app.Application;

import com.google.gson.Gson;
import com.lorrodex.base.entity.BaseEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigInteger;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.LinkedHashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ETCPHttpUtilsTest {
    /**
     * JUnit creates a new instance for each test, so these start as null and are set only by the
     * callback. awaitAnswer watches them to know when an answer has arrived.
     */
    private LocalServer server;
    private String success;
    private Integer failureCode;
    private Object failureBody;

    /**
     * Shared by every test. Failures keep the status code and body but ignore the Throwable.
     */
    private final RequestCallback callback = new RequestCallback() {
        @Override
        public void onSuccess(String result) {
            success = result;
        }

        @Override
        public void onFailure(int code, Object result, Throwable ex) {
            failureCode = code;
            failureBody = result;
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * %032x pads with leading zeros, so the result is always 32 lowercase hex digits even when the
     * digest's first byte is 0.
     */
    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
        return String.format("%032x", new BigInteger(1, d));
    }

    /**
     * Returns without failing once LocalServer.await gives up, so a missing answer shows up only
     * in the assertions that follow.
     */
    private void awaitAnswer() throws Exception {
        LocalServer.await(() -> success != null || failureCode != null);
    }

    @Test
    public void signedPostSendsParamsWithSignatureAndParsesSuccess() throws Exception {
        server.answer = "{\"code\":0,\"message\":\"ok\",\"data\":{}}";
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("orderId", "42");
        // The space checks URL encoding. The body is decoded before comparing, so the test passes
        // whether the space is sent as + or %20.
        params.put("userId", "u 1");
        ETCPHttpUtils.postWithSign(RuntimeEnvironment.getApplication(), "https://api.example/pay/sign", params, callback, "sign");
        awaitAnswer();

        assertEquals("POST", server.method);
        assertEquals("/pay/sign", server.path);
        // The signature is MD5 of the parameters joined in insertion order, which is why a
        // LinkedHashMap is used. It is added last, under the name given as the final argument.
        assertEquals("orderId=42&userId=u 1&sign=" + md5("orderId=42&userId=u 1"), URLDecoder.decode(server.body, "UTF-8"));
        assertNull(failureCode);
        BaseEntity entity = new Gson().fromJson(success, BaseEntity.class);
        assertTrue(entity.isSuccess());
        assertEquals("ok", entity.getMessage());
    }

    @Test
    public void validatedGetPutsSignatureOfPathAndParamsInQuery() throws Exception {
        // The HTTP status is 200, so a business error code of 3 still arrives through onSuccess,
        // and the code is read from the parsed body.
        server.answer = "{\"code\":3,\"message\":\"no such order\"}";
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("userId", "7");
        ETCPHttpUtils.getWithTag(RuntimeEnvironment.getApplication(), "https://api.example/feedback/records", params, callback, "validate");
        awaitAnswer();

        assertEquals("GET", server.method);
        assertEquals("/feedback/records", server.path);
        // The hash covers the path, "?" and the query, but not the host. For example,
        // md5("/feedback/records?userId=7") is added as validate.
        assertEquals("userId=7&validate=" + md5("/feedback/records?userId=7"), server.query);
        BaseEntity entity = new Gson().fromJson(success, BaseEntity.class);
        assertFalse(entity.isSuccess());
        assertEquals(3, entity.getCode());
    }

    @Test
    public void httpErrorReachesOnFailureWithStatusAndBody() throws Exception {
        // A 503 status with a body that is not JSON must reach onFailure with the status and the
        // raw body unchanged.
        server.status = 503;
        server.answer = "busy";
        ETCPHttpUtils.request(RuntimeEnvironment.getApplication(), "https://api.example/user/info", new LinkedHashMap<String, String>(), callback);
        awaitAnswer();

        assertNull(success);
        assertNotNull(failureCode);
        assertEquals(503, failureCode.intValue());
        assertEquals("busy", failureBody);
    }
}
