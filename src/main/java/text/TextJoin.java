/*
 * Appends a long's decimal text: ("id=", 5) gives "id=5".
 */
package text;

public final class TextJoin {
    public static String concat(String text, long value) {
        return text + value;
    }
}
