// Stand-in for a Firestore document key.
package n4;

public final class i_2 {
    public final Path a;

    public i_2(String id) {
        this.a = new Path(id);
    }

    /** The document's path in its collection. */
    public static final class Path {
        private final String id;

        Path(String id) {
            this.id = id;
        }

        /** The last segment: the document ID. */
        public String l() {
            return id;
        }
    }
}
