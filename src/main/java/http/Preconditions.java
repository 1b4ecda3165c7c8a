/*
 * Argument checks; checkTrue throws AssertionError, which catch blocks for Exception miss, and
 * checkNotNull returns the value when it is non-null.
 */
package http;

public class Preconditions {
    public static void checkTrue(boolean value, String message) {
        if (!value) {
            throw new AssertionError(message);
        }
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message+" should not be null!");
        }
        return value;
    }
}
