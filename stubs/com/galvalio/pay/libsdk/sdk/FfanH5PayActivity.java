// Stand-in for the Galvalio pay SDK's web quick-pay screen (a billing service, not served): no page
// opens; the request's callback screen gets GalvaLioPayApiFactory.ANSWER.
package com.galvalio.pay.libsdk.sdk;

import android.content.Context;
import android.os.Bundle;

import com.galvalio.pay.libsdk.entity.PayRequest;

public class FfanH5PayActivity {
    public static void doQuickPay(Context context, Bundle bundle) {
        PayRequest request = bundle == null ? null : (PayRequest) bundle.getParcelable("key_pay_request");
        if (request != null) {
            GalvaLioPayApiFactory.answer(context, request.getCallbackSchemeId());
        }
    }
}
