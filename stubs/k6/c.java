// Stand-in for OkHttp's internal utilities.
package k6;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;

public final class c {

    /** A timeout of 30 of the unit, in milliseconds. */
    public static int b(TimeUnit unit) {
        return (int) unit.toMillis(30);
    }

    /** The body's charset: the one its content type names, else UTF-8. */
    public static Charset q(v6.g_2 source, MediaType contentType) {
        return contentType == null ? StandardCharsets.UTF_8 : contentType.charset(StandardCharsets.UTF_8);
    }
}
