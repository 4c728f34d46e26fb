// Stand-in for Play services' listener holder: c is the object the listener works on.
package com.google.android.gms.common.api.internal;

public final class b0_2 {
    public final Object c;

    public b0_2(Object c) {
        this.c = c;
    }
}
