// Stand-in for the Realtime Database's utilities: assertions and hash text.
package y3;

public final class j {

    public static void c(boolean condition) {
        if (!condition) {
            throw new AssertionError("hardAssert failed");
        }
    }

    /** A string as it stands in the second hash version: quoted, with quotes and backslashes escaped. */
    public static String f(String value) {
        return '"' + value.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
