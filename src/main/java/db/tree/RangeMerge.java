/*
 * Merges two node trees for a range of paths with an optional exclusive start and inclusive end. a
 * compares each path with the bounds: paths strictly inside the range take the target node, paths
 * outside it keep the source node, and paths related to a bound by G are merged child by child.
 * That merge recurses into every child key found in either tree. The constructor turns the spec's
 * segment lists into paths, where null means no bound, and wraps its third value as snap.
 */
package db.tree;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class RangeMerge {
    public final v3.k_2 optExclusiveStart;
    public final v3.k_2 optInclusiveEnd;
    public final Node snap;

    public RangeMerge(t3.o_2 rangeSpec) {
        List<String> startSegments = rangeSpec.a;
        this.optExclusiveStart = startSegments != null ? new v3.k_2(startSegments) : null;
        List<String> endSegments = rangeSpec.b;
        this.optInclusiveEnd = endSegments != null ? new v3.k_2(endSegments) : null;
        this.snap = NodeUtilities.a(rangeSpec.c);
    }

    public final Node a(v3.k_2 path, Node source, Node target) {
        v3.k_2 start = this.optExclusiveStart;
        v3.k_2 end = this.optInclusiveEnd;
        // A missing bound counts as met: no start acts as if the path came after it (1), and no
        // end as if it came before it (-1).
        int startComparison = start == null ? 1 : path.compareTo(start);
        int endComparison = end == null ? -1 : path.compareTo(end);
        boolean startContained = start != null && path.G(start);
        boolean endContained = end != null && path.G(end);
        // Example: with both bounds null the comparisons are 1 and -1 and endContained is false,
        // so the whole target is returned at once.
        if (startComparison > 0 && endComparison < 0 && !endContained) {
            return target;
        }
        if (startComparison > 0 && endContained && target.n()) {
            return target;
        }
        boolean valid = true;
        // A path equal to the end bound keeps the source value, and becomes EmptyNode.e when
        // source.n() holds.
        if (startComparison > 0 && endComparison == 0) {
            y3.j.c(endContained);
            if (target.n()) {
                valid = false;
            }
            y3.j.c(valid);
            if (source.n()) {
                return EmptyNode.e;
            }
            return source;
        } else if (startContained || endContained) {
            // Merge child by child over the union of both nodes' keys
            HashSet hashSet = new HashSet();
            Iterator<NamedNode> it = source.iterator();
            while (it.hasNext()) {
                hashSet.add(it.next().a);
            }
            Iterator<NamedNode> it2 = target.iterator();
            while (it2.hasNext()) {
                hashSet.add(it2.next().a);
            }
            ArrayList arrayList = new ArrayList(hashSet.size() + 1);
            arrayList.addAll(hashSet);
            if (!target.e().isEmpty() || !source.e().isEmpty()) {
                arrayList.add(ChildKey.d);
            }
            Node result = source;
            Iterator<ChildKey> keyIterator = arrayList.iterator();
            while (keyIterator.hasNext()) {
                ChildKey key = keyIterator.next();
                Node current = source.k(key);
                Node merged = a(path.s(key), source.k(key), target.k(key));
                // A child is written back only when the merge returns a different instance, so
                // unchanged subtrees keep the source nodes and result starts as source.
                if (merged != current) {
                    result = result.z(key, merged);
                }
            }
            return result;
        } else {
            // The last branch returns source unchanged for paths outside the range.
            if (endComparison <= 0 && startComparison > 0) {
                valid = false;
            }
            y3.j.c(valid);
            return source;
        }
    }

    public String toString() {
        return RangeMerge.class.getSimpleName() + "{optExclusiveStart=" + this.optExclusiveStart + ", optInclusiveEnd=" + this.optInclusiveEnd + ", snap=" + this.snap + '}';
    }
}
