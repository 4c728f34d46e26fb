// Stand-in for Firebase Auth internals: a message output that buffers bytes for a stream.
package com.google.android.gms.internal.firebase_auth_api;

import java.io.IOException;
import java.io.OutputStream;

public final class a2_2 extends b2_2 {
    private final OutputStream out;
    private final byte[] buffer;
    /** Bytes held in the buffer. */
    public int f;

    public a2_2(OutputStream out, int bufferSize) {
        this.out = out;
        this.buffer = new byte[Math.max(bufferSize, 1)];
    }

    @Override
    public void a(byte[] bytes) throws IOException {
        for (byte b : bytes) {
            if (f == buffer.length) {
                G();
            }
            buffer[f++] = b;
        }
    }

    /** Writes the buffered bytes to the stream. */
    public void G() throws IOException {
        out.write(buffer, 0, f);
        f = 0;
    }
}
