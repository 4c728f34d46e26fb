// Stand-in for a Firestore document snapshot.
package i4;

public class d_2 {
    public final n4.i_2 b;
    private final n4.g_2 document;

    public d_2(n4.i_2 key, n4.g_2 document) {
        this.b = key;
        this.document = document;
    }

    /** The document ID. */
    public String b() {
        return b.a.l();
    }

    public Object a(g_2 field) {
        return document.fields.get(field.name);
    }
}
