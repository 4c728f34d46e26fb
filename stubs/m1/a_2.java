// Stand-in for the Kotlin runtime's null check and closeable helpers.
package m1;

import java.io.Closeable;
import java.io.IOException;

public final class a_2 {
    public static void A(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /** Closes the source; a close failure is added to the error already thrown, if any. */
    public static void H(Closeable source, Throwable thrown) throws IOException {
        if (thrown == null) {
            source.close();
            return;
        }
        try {
            source.close();
        } catch (Throwable closeError) {
            thrown.addSuppressed(closeError);
        }
    }
}
