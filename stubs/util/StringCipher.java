// Stand-in for the MobAD SDK's internal packages (not served by any registry): the SDK hides its strings, and
// this stand-in decodes none of them; decode() hands the text back as it is given.
package util;

public final class StringCipher {
    private StringCipher() {
    }

    public static String decode(String hidden) {
        return hidden;
    }
}
