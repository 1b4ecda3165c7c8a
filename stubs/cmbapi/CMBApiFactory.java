// Stand-in for the China Merchants Bank open SDK, with the obfuscated names its callers use (not served by any registry), a billing service: no bank app or page is opened; every request is answered as cancelled to the
// activity when it is the answer handler (a_2), the way the bank's answer reaches it.
package cmbapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class CMBApiFactory {
    /** The answer to every request. Replaceable by tests. */
    public static CMBResponse answer = new CMBResponse(-1, "用户取消");

    public static CMBApi a(final Activity activity, String appId) {
        return new CMBApi() {
            @Override
            public boolean b(Intent intent, a_2 handler) {
                return false;
            }

            @Override
            public boolean c(CMBRequest request) {
                if (!(activity instanceof a_2)) return false;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ((a_2) activity).onResp(answer);
                    }
                });
                return true;
            }
        };
    }
}
