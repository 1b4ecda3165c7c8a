/*
 * Holds short string constants, each made by passing a one-character encoded literal through
 * StringDecoder.decode when the class first initializes.
 */
package app.constants;

import codec.StringDecoder;

public class SymbolConstants {
    /**
     * Every field follows this pattern, so changing a value means changing its encoded literal
     * rather than the field.
     */
    public static final String SYM_A = StringDecoder.decode("<");
    public static final String SYM_B = StringDecoder.decode("7");
    public static final String SYM_C = StringDecoder.decode("W");
    public static final String SYM_D = StringDecoder.decode("*");
    public static final String SYM_E = StringDecoder.decode("3");
    public static final String SYM_F = StringDecoder.decode("1");
    public static final String SYM_G = StringDecoder.decode("8");
    public static final String SYM_H = StringDecoder.decode("+");
    public static final String SYM_I = StringDecoder.decode("5");
    public static final String SYM_J = StringDecoder.decode("'");
}
