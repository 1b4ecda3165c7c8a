/*
 * Encodes bytes to Base64 text and decodes it back, using the standard alphabet (A–Z, a–z, 0–9,
 * '+', '/') with '=' padding, through two lookup tables filled once in the static initializer.
 * encode turns each 3 input bytes into 4 characters and pads the last group. decode first strips
 * spaces, CR, LF and tabs in place, requires a multiple of 4 characters, decodes all full groups,
 * and then treats the last group's padding on its own. decode returns null on null input, on a bad
 * length, on a character outside the alphabet, on misplaced padding, or on nonzero leftover bits
 * in a padded group; encode returns null only for null input.
 */
package com.VelveVia.yc.alipay;

public final class Base64 {
    private static final int BITS_PER_GROUP = 24;
    private static final int BITS_PER_BYTE = 8;
    private static final int TWO_BYTE_BITS = 16;
    private static final int CHARS_PER_GROUP = 4;
    private static final int SIGN_BIT_MASK = 0xFFFFFF80;
    private static char PAD_CHAR = '=';
    /**
     * Indexed by the char code 0..127 and holding each character's 6-bit value, or -1 for
     * characters outside the alphabet; isValidChar relies on that -1.
     */
    private static byte[] decodeTable = new byte[128];
    /**
     * Maps a 6-bit value 0..63 to its output character, the inverse of decodeTable.
     */
    private static char[] encodeTable = new char[64];
    private static final int DECODE_TABLE_LENGTH = 128;
    private static final int ENCODE_TABLE_LENGTH = 64;
    static {
        // Everything is set to -1 first so that only the characters assigned below count as valid;
        // for example 'C' becomes 2, 'c' becomes 28 and '3' becomes 55.
        for (int i = 0; i < DECODE_TABLE_LENGTH; i++) {
            decodeTable[i] = -1;
        }
        for (int i = 'Z'; i >= 'A'; i--) {
            decodeTable[i] = (byte) (i - 'A');
        }
        for (int i = 'z'; i >= 'a'; i--) {
            decodeTable[i] = (byte) (i - 'a' + 26);
        }
        for (int i = '9'; i >= '0'; i--) {
            decodeTable[i] = (byte) (i - '0' + 52);
        }
        decodeTable['+'] = 62;
        decodeTable['/'] = 63;
        for (int i = 0; i <= 25; i++) {
            encodeTable[i] = (char) ('A' + i);
        }
        for (int i = 26, j = 0; i <= 51; i++, j++) {
            encodeTable[i] = (char) ('a' + j);
        }
        for (int i = 52, j = 0; i <= 61; i++, j++) {
            encodeTable[i] = (char) ('0' + j);
        }
        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }

    /**
     * toCharArray gives a separate array, so the in-place whitespace stripping never touches the
     * caller's string.
     */
    public static byte[] decode(String value) {
        if (value == null) {
            return null;
        }
        char[] base64Data = value.toCharArray();
        // Only the first len characters of base64Data are meaningful after this call; for example
        // "QUJD\n" gives len 4.
        int len = stripWhitespace(base64Data);
        if (len % CHARS_PER_GROUP != 0) {
            return null;
        }
        int numberQuadruple = (len / CHARS_PER_GROUP);
        // Empty or whitespace-only input yields an empty array rather than null.
        if (numberQuadruple == 0) {
            return new byte[0];
        }
        byte decodedData[] = null;
        byte b1 = 0;
        byte b2 = 0;
        byte b3 = 0;
        byte b4 = 0;
        char d1 = 0;
        char d2 = 0;
        char d3 = 0;
        char d4 = 0;
        int i = 0;
        int encodedIndex = 0;
        int dataIndex = 0;
        // Sized for 3 bytes per group; a padded last group returns a shorter copy instead of this
        // array.
        decodedData = new byte[(numberQuadruple) * 3];
        // Every group except the last must be four alphabet characters, so a '=' here fails
        // isValidChar and the method returns null.
        for (; i < numberQuadruple - 1; i++) {
            if (!isValidChar(d1 = base64Data[dataIndex++])
                    || !isValidChar(d2 = base64Data[dataIndex++])
                    || !isValidChar(d3 = base64Data[dataIndex++])
                    || !isValidChar(d4 = base64Data[dataIndex++])) {
                return null;
            }
            b1 = decodeTable[d1];
            b2 = decodeTable[d2];
            b3 = decodeTable[d3];
            b4 = decodeTable[d4];
            // Worked example "TWFu": T=19, W=22, F=5, u=46 gives 19<<2|22>>4 = 77 'M',
            // (6<<4)|(5>>2) = 97 'a', and (5<<6|46) cast to a byte = 110 'n', so the output is
            // "Man".
            decodedData[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
            decodedData[encodedIndex++] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
            decodedData[encodedIndex++] = (byte) (b3 << 6 | b4);
        }
        // The last group is handled separately because only it may hold padding.
        if (!isValidChar(d1 = base64Data[dataIndex++])
                || !isValidChar(d2 = base64Data[dataIndex++])) {
            return null;
        }
        b1 = decodeTable[d1];
        b2 = decodeTable[d2];
        d3 = base64Data[dataIndex++];
        d4 = base64Data[dataIndex++];
        if (!isValidChar(d3) || !isValidChar(d4)) {
            // "xx==" carries one byte, and the low 4 bits of the second character must be zero;
            // "TQ==" gives T=19, Q=16, 16&0xf = 0, so the byte is 19<<2|16>>4 = 77 'M'.
            if (isPadChar(d3) && isPadChar(d4)) {
                if ((b2 & 0xf) != 0) {
                    return null;
                }
                // After the loop i equals numberQuadruple-1 and encodedIndex equals i*3, so the
                // full groups are copied and the new bytes are written right after them.
                byte[] tmp = new byte[i * 3 + 1];
                System.arraycopy(decodedData, 0, tmp, 0, i * 3);
                tmp[encodedIndex] = (byte) (b1 << 2 | b2 >> 4);
                return tmp;
            } else if (!isPadChar(d3) && isPadChar(d4)) {
                b3 = decodeTable[d3];
                if ((b3 & 0x3) != 0) {
                    return null;
                }
                byte[] tmp = new byte[i * 3 + 2];
                System.arraycopy(decodedData, 0, tmp, 0, i * 3);
                tmp[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
                tmp[encodedIndex] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
                return tmp;
            } else {
                return null;
            }
        }
        else {
            b3 = decodeTable[d3];
            b4 = decodeTable[d4];
            decodedData[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
            decodedData[encodedIndex++] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
            decodedData[encodedIndex++] = (byte) (b3 << 6 | b4);
        }
        return (decodedData);
    }

    /**
     * Output length is 4 characters per started group of 3 bytes, so 5 bytes give 8 characters.
     */
    public static String encode(byte[] base64Data) {
        if (base64Data == null) {
            return null;
        }
        int numberBytes = base64Data.length;

        int totalBits = numberBytes * BITS_PER_BYTE;
        // remainderBits can only be 0, 8 or 16, and these select the no-padding, "==" and "="
        // endings below.
        int remainderBits = totalBits % BITS_PER_GROUP;
        int numberTriples = totalBits / BITS_PER_GROUP;
        int numberQuadruple = (remainderBits != 0 ? numberTriples + 1 : numberTriples);
        char encodedData[] = null;
        byte b1 = 0;
        byte b2 = 0;
        byte b3 = 0;
        byte temp = 0;
        int dataIndex = 0;
        int encodedIndex = 0;
        encodedData = new char[numberQuadruple * CHARS_PER_GROUP];
        for (int i = 0; i < numberTriples; i++) {
            b1 = base64Data[dataIndex++];
            b2 = base64Data[dataIndex++];
            b3 = base64Data[dataIndex++];

            // The masks are applied after the signed bytes are promoted to int, which drops the
            // sign extension; temp gets the low 4 bits of b2 and the top 2 bits of b3.
            temp = (byte) ((b2 & 0xf) << 2);
            temp |= (byte) ((b3 & 0xc0) >> 6);
            b3 &= 0x3f;

            // Masking with 0xfc before the shift keeps the index within 0..63 even when b1 is
            // negative.
            encodedData[encodedIndex++] = encodeTable[(b1 & 0xfc) >> 2];
            encodedData[encodedIndex++] = encodeTable[(b1 & 0x3) << 4 | (b2 & 0xf0) >> 4];
            encodedData[encodedIndex++] = encodeTable[temp];
            encodedData[encodedIndex++] = encodeTable[b3];
        }
        // One leftover byte becomes two characters and "=="; byte 77 'M' gives 77>>2 = 19 'T' and
        // (77&3)<<4 = 16 'Q', so "TQ==".
        if (remainderBits == BITS_PER_BYTE) {
            b1 = base64Data[dataIndex++];
            b2 = (byte) (b1 & 0x3);

            temp = (byte) ((b1 & 0xfc) >> 2);
            encodedData[encodedIndex++] = encodeTable[temp];
            encodedData[encodedIndex++] = encodeTable[b2 << 4];
            encodedData[encodedIndex++] = PAD_CHAR;
            encodedData[encodedIndex++] = PAD_CHAR;
        } else if (remainderBits == TWO_BYTE_BITS) {
            b1 = base64Data[dataIndex++];
            b2 = base64Data[dataIndex++];
            b3 = (byte) (b2 & 0xf);

            byte lowBits = (byte) (b1 & 0x3);

            temp = (byte) ((b1 & 0xfc) >> 2);
            byte highBits = (byte) ((b2 & 0xf0) >> 4);

            encodedData[encodedIndex++] = encodeTable[temp];
            encodedData[encodedIndex++] = encodeTable[highBits | lowBits << 4];
            encodedData[encodedIndex++] = encodeTable[b3 << 2];
            encodedData[encodedIndex++] = PAD_CHAR;
        }
        return new String(encodedData);
    }

    private static boolean isValidChar(char value) {
        // The range check is evaluated first, so characters at or above 128 never index past
        // decodeTable.
        return !(value >= DECODE_TABLE_LENGTH || decodeTable[value] == -1);

    }

    private static boolean isPadChar(char value) {
        return value == PAD_CHAR;
    }

    /**
     * Compacts the array in place and returns the new length; characters past that length are
     * leftovers that callers must ignore, and only space, CR, LF and tab are removed.
     */
    private static int stripWhitespace(char data[]) {
        if (data == null) {
            return 0;
        }
        int size = data.length;
        int newSize = 0;
        for (int i = 0; i < size; i++) {
            if (!isWhitespace(data[i])) {
                data[newSize++] = data[i];
            }
        }
        return newSize;
    }

    private static boolean isWhitespace(char value) {
        return value == ' ' || value == '\r' || value == '\n'
                || value == '\t';
    }

}
