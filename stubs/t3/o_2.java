// Stand-in for the Realtime Database's range merge: an exclusive start, an inclusive end and the value.
package t3;

import java.util.List;

public final class o_2 {
    public final List<String> a;
    public final List<String> b;
    public final Object c;

    public o_2(List<String> start, List<String> end, Object value) {
        this.a = start;
        this.b = end;
        this.c = value;
    }
}
