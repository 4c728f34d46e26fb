package com.zendebex.tvonline;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import q3.a_2;
import q3.b_2;
import q3.h_2;
import q3.s_2;

/** Runs the main looper until a condition holds, for work that crosses threads (HTTP). */
final class Wait {
    /** The value stored at a path of the database stand-in, read as the app reads it. */
    static Object value(String path) throws Exception {
        AtomicReference<Object[]> read = new AtomicReference<>();
        h_2.a().b(path).b(new s_2() {
            @Override
            public void a(a_2 snapshot) {
                read.set(new Object[] {snapshot.data.getValue()});
            }

            @Override
            public void b(b_2 error) {
            }
        });
        until(() -> read.get() != null);
        return read.get()[0];
    }

    /** Writes a value to the database stand-in. */
    static void put(String path, Object value) {
        h_2.a().b(path).k(value);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(String path) throws Exception {
        Object value = value(path);
        return value == null ? Map.of() : (Map<String, Object>) value;
    }

    static void until(Check condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.get()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            Thread.sleep(20);
        }
    }

    interface Check {
        boolean get() throws Exception;
    }
}
