/*
 * Percent-encodes strings and joins name-value pairs into query strings. Static BitSets indexed by
 * byte value mark which bytes pass through unchanged; percentEncode converts the text to bytes in
 * a charset and escapes every byte outside the chosen set. encode applies the form rules, and
 * toQueryString runs encode on each pair.
 */
package http;

import android.util.Pair;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.BitSet;
import java.util.List;

public class UrlEncoder {
    /**
     * Each set has 256 bits, one per possible byte value, matching the 0 to 255 index that
     * percentEncode uses.
     */
    public static final BitSet SLASH = new BitSet(256);
    public static final BitSet UNRESERVED = new BitSet(256);
    public static final BitSet SUB_DELIMS = new BitSet(256);
    public static final BitSet USER_INFO_CHARS = new BitSet(256);
    public static final BitSet QUERY_CHARS = new BitSet(256);
    public static final BitSet FRAGMENT_CHARS = new BitSet(256);
    public static final BitSet RESERVED = new BitSet(256);
    public static final BitSet FORM_SAFE = new BitSet(256);
    public static final BitSet PATH_CHARS = new BitSet(256);

    static {
        SLASH.set('/');
        for (int i = 'a'; i <= 'z'; i++)
            UNRESERVED.set(i);
        for (int i = 'A'; i <= 'Z'; i++)
            UNRESERVED.set(i);
        for (int i = '0'; i <= '9'; i++)
            UNRESERVED.set(i);
        UNRESERVED.set('_');
        UNRESERVED.set('-');
        UNRESERVED.set('.');
        UNRESERVED.set('*');
        // Copied here, before the marks below are added, so FORM_SAFE holds letters, digits and _
        // - . * only, while UNRESERVED goes on to gain ! ~ ' ( ).
        FORM_SAFE.or(UNRESERVED);
        UNRESERVED.set('!');
        UNRESERVED.set('~');
        UNRESERVED.set('\'');
        UNRESERVED.set('(');
        UNRESERVED.set(')');
        SUB_DELIMS.set(',');
        SUB_DELIMS.set(';');
        SUB_DELIMS.set(':');
        SUB_DELIMS.set('$');
        SUB_DELIMS.set('&');
        SUB_DELIMS.set('+');
        SUB_DELIMS.set('=');
        USER_INFO_CHARS.or(UNRESERVED);
        USER_INFO_CHARS.or(SUB_DELIMS);
        QUERY_CHARS.or(UNRESERVED);
        QUERY_CHARS.set(';');
        QUERY_CHARS.set(':');
        QUERY_CHARS.set('@');
        QUERY_CHARS.set('&');
        QUERY_CHARS.set('=');
        QUERY_CHARS.set('+');
        QUERY_CHARS.set('$');
        QUERY_CHARS.set(',');
        PATH_CHARS.or(QUERY_CHARS);
        PATH_CHARS.set('/');
        RESERVED.set(';');
        RESERVED.set('/');
        RESERVED.set('?');
        RESERVED.set(':');
        RESERVED.set('@');
        RESERVED.set('&');
        RESERVED.set('=');
        RESERVED.set('+');
        RESERVED.set('$');
        RESERVED.set(',');
        RESERVED.set('[');
        RESERVED.set(']');
        FRAGMENT_CHARS.or(RESERVED);
        FRAGMENT_CHARS.or(UNRESERVED);
    }

    public static String toQueryString(List<? extends Pair<String, String>> params, String charset) {
        return toQueryString(params, '&', charset);
    }

    public static String toQueryString(List<? extends Pair<String, String>> params, char separator, String charset) {
        StringBuilder result = new StringBuilder();
        for (Pair<String, String> param : params) {
            String encodedName = encode(param.first, charset);
            String encodedValue = encode(param.second, charset);
            // The separator goes only between pairs, so an empty list gives an empty string.
            if (result.length() > 0)
                result.append(separator);
            result.append(encodedName);
            // A null value writes the name alone, e.g. pairs (q, null) and (x, 1) give q&x=1.
            if (encodedValue != null) {
                result.append("=");
                result.append(encodedValue);
            }
        }
        return result.toString();
    }

    public static String percentEncode(String s, Charset charset, BitSet safeChars, boolean blankAsPlus) {
        if (s == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        ByteBuffer bb = charset.encode(s);
        while (bb.hasRemaining()) {
            byte space = (byte) ' ';
            // Masking with 0xFF turns a signed byte such as -61 into 195, a valid BitSet index.
            int b = bb.get() & 0xFF;
            if (safeChars.get(b)) {
                builder.append((char) b);
            } else if (blankAsPlus && b == space) {
                builder.append('+');
            } else {

                builder.append("%");
                // Each escaped byte becomes two uppercase hex digits: in UTF-8, é is bytes 195 and
                // 169, written %C3%A9.
                char hex1 = Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16));
                char hex2 = Character.toUpperCase(Character.forDigit(b & 0xF, 16));
                builder.append(hex1);
                builder.append(hex2);
            }
        }
        return builder.toString();
    }

    public static String encode(String s, String charset) {
        if (s == null)
            return null;
        // A null charset name falls back to HttpConstants.DEFAULT_CHARSET; an unknown name makes
        // Charset.forName throw.
        Charset encoding = (charset == null) ? HttpConstants.DEFAULT_CHARSET : Charset.forName(charset);
        // Example: a b&c becomes a+b%26c, since the space turns into + and & is outside FORM_SAFE.
        return percentEncode(s, encoding, FORM_SAFE, true);
    }
}
