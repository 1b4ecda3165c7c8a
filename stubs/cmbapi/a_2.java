// Stand-in for the China Merchants Bank open SDK, with the obfuscated names its callers use (not served by any registry): receives the bank's answer (onResp).
package cmbapi;

public interface a_2 {
    void onResp(CMBResponse response);
}
