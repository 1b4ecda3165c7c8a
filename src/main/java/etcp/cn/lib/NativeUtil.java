/*
 * Loads the native library etcp on class initialization and exposes static native functions over
 * byte arrays, an int and a String.
 */
package etcp.cn.lib;

public class NativeUtil {
    static {
        System.loadLibrary("etcp");
    }

    public native static byte[] etcpValidateFirst(byte[] content);

    public native static byte[] etcpValidateSecond(byte[] content);

    public native static int obfuscator(int initCheckType);

    public native static String getSign();

    public native static byte[] encrypt(byte[] content);

    public native static byte[] decrypt(byte[] content);
}
