// Stand-in for the Galvalio pay SDK (a billing service, not served): the outcome of a payment ("100" paid, "200" failed, "300" cancelled).
package com.galvalio.pay.libsdk.entity;

public class PayResult {
    private final String resultStatus;
    private final String resultMessage;

    public PayResult(String resultStatus, String resultMessage) {
        this.resultStatus = resultStatus;
        this.resultMessage = resultMessage;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultMessage() {
        return resultMessage;
    }
}
