// Stand-in for the Galvalio pay SDK (a billing service, not served): receives the payment outcome.
package com.galvalio.pay.libsdk.sdk;

import com.galvalio.pay.libsdk.entity.PayResult;

public interface IGalvaLioEventHandler {
    void onResponse(PayResult res);
}
