/*
 * Holds string constants whose values are produced when the class initializes, by passing each
 * encoded literal through StringDecoder.decode so callers read only the decoded text.
 */
package app.constants;

import codec.StringDecoder;

public class StringKeys {
    /**
     * Each field is assigned once during class initialization and keeps that decoded value
     * afterwards.
     */
    public static final String KEY_A = StringDecoder.decode("899:");
    public static final String KEY_B = StringDecoder.decode("+.2=+6");
    public static final String KEY_C = StringDecoder.decode(",9'=,:?(5:9/");
    public static final String KEY_D = StringDecoder.decode("<=009,");
    public static final String KEY_E = StringDecoder.decode(":,='?(5:9/");
    public static final String KEY_F = StringDecoder.decode(":,='?90*,%");
    public static final String KEY_G = StringDecoder.decode(":,='?899:");
    public static final String KEY_H = StringDecoder.decode("6/,5$/0*=2?899:");
    public static final String KEY_I = StringDecoder.decode("50*9,");
    public static final String KEY_J = StringDecoder.decode("82/=*");

    static {
        // The returned string is not stored, so this call only runs decode while the class
        // initializes.
        StringDecoder.decode("'9<");
    }
}
