// Stand-in for the Galvalio pay SDK (a billing service, not served): no payment is made; every pay
// request comes back to its callback screen with the answer ANSWER (cancelled unless a test replaces it).
package com.galvalio.pay.libsdk.sdk;

import android.content.Context;
import android.content.Intent;

import com.galvalio.pay.libsdk.entity.PayRequest;
import com.galvalio.pay.libsdk.entity.PayResult;

public class GalvaLioPayApiFactory {
    public static PayResult ANSWER = new PayResult("300", "cancelled");
    static final String STATUS = "galvalio_result_status";
    static final String MESSAGE = "galvalio_result_message";

    public static Api createGalvaLioPayApi(Context context) {
        return new Api(context);
    }

    /** Sends ANSWER to the activity named by callbackSchemeId. */
    static void answer(Context context, String callbackSchemeId) {
        if (context == null || callbackSchemeId == null) {
            return;
        }
        Intent intent = new Intent().setClassName(context, callbackSchemeId)
                .putExtra(STATUS, ANSWER.getResultStatus()).putExtra(MESSAGE, ANSWER.getResultMessage());
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static class Api {
        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        public void pay(PayRequest request) {
            if (request != null) {
                answer(context, request.getCallbackSchemeId());
            }
        }

        public void handleIntent(Intent intent, IGalvaLioEventHandler handler) {
            if (intent != null && handler != null && intent.hasExtra(STATUS)) {
                handler.onResponse(new PayResult(intent.getStringExtra(STATUS), intent.getStringExtra(MESSAGE)));
            }
        }
    }
}
