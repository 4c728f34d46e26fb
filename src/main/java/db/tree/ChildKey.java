/*
 * A child's key in the database tree. It is compared, hashed and tested for equality by its string
 * alone, so it can serve as a TreeMap key.
 */
package db.tree;

public final class ChildKey implements Comparable<ChildKey> {
    /** The key under which a node keeps its priority. */
    public static final ChildKey d = new ChildKey(".priority");

    public final String key;

    public ChildKey(String key) {
        this.key = key;
    }

    @Override
    public int compareTo(ChildKey other) {
        // Plain String order by UTF-16 units: "b" sorts after "a", and "B" before "a".
        return key.compareTo(other.key);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ChildKey && key.equals(((ChildKey) obj).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }
}
