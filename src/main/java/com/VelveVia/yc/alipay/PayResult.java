/*
 * Copies the three known keys out of a payment result map; a null map or a missing key leaves that
 * field null.
 */
package com.VelveVia.yc.alipay;

import java.util.Map;

/** The answer of Alipay's payV2: keys resultStatus, result and memo. */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) return;
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() { return resultStatus; }
    public String getResult() { return result; }
}
