// Stand-in for the China Merchants Bank open SDK, with the obfuscated names its callers use (not served by any registry): b = handle the bank's return intent, c = send a request.
package cmbapi;

import android.content.Intent;

public interface CMBApi {
    boolean b(Intent intent, a_2 handler);

    boolean c(CMBRequest request);
}
