// Stand-in for Okio's buffered source, handing on to okio.
package v6;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;

import okio.BufferedSource;

public final class g_2 implements Closeable {
    private final BufferedSource source;

    public g_2(BufferedSource source) {
        this.source = source;
    }

    /** Reads the rest of the source as text. */
    public String f0(Charset charset) throws IOException {
        return source.readString(charset);
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
