// Stand-in for the China Merchants Bank open SDK, with the obfuscated names its callers use (not served by any registry): the bank's answer; a = response code (0 is paid), b = message.
package cmbapi;

public class CMBResponse {
    public int a;
    public String b;

    public CMBResponse(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
