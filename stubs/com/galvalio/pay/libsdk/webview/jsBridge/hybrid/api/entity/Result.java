// Stand-in for the Galvalio pay SDK's script-bridge result (a billing service, not served): a JSON object of parameters.
package com.galvalio.pay.libsdk.webview.jsBridge.hybrid.api.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class Result {
    private final JSONObject json = new JSONObject();

    public Result put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public JSONObject getJSONObject() {
        return json;
    }
}
