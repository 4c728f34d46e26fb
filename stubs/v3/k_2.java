// Stand-in for the Realtime Database's Path: a list of key segments.
package v3;

import db.tree.ChildKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class k_2 implements Comparable<k_2> {
    public final List<String> segments;

    public k_2(String path) {
        this(Arrays.stream(path.split("/")).filter(s -> !s.isEmpty()).toList());
    }

    public k_2(List<String> segments) {
        this.segments = List.copyOf(segments);
    }

    /** This path followed by another. */
    public k_2 u(k_2 child) {
        List<String> all = new ArrayList<>(segments);
        all.addAll(child.segments);
        return new k_2(all);
    }

    /** This path followed by a key. */
    public k_2 s(ChildKey key) {
        return u(new k_2(List.of(key.key)));
    }

    /** Whether this path is the other one or one of its ancestors. */
    public boolean G(k_2 other) {
        return segments.size() <= other.segments.size() && other.segments.subList(0, segments.size()).equals(segments);
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    public ChildKey getFront() {
        return new ChildKey(segments.get(0));
    }

    public k_2 popFront() {
        return new k_2(segments.subList(1, segments.size()));
    }

    @Override
    public int compareTo(k_2 other) {
        for (int i = 0; i < segments.size() && i < other.segments.size(); i++) {
            int c = segments.get(i).compareTo(other.segments.get(i));
            if (c != 0) {
                return c;
            }
        }
        return Integer.compare(segments.size(), other.segments.size());
    }

    @Override
    public String toString() {
        return "/" + String.join("/", segments);
    }
}
