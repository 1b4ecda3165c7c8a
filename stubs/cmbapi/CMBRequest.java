// Stand-in for the China Merchants Bank open SDK, with the obfuscated names its callers use (not served by any registry): a payment request; a = request data, b = bank app jump URL, c = H5 URL, d = method.
package cmbapi;

public class CMBRequest {
    public String a;
    public String b;
    public String c;
    public String d;
}
