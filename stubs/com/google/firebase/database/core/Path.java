// Stand-in for the Realtime Database's public Path: v3.k_2 under its public names.
package com.google.firebase.database.core;

import java.util.List;

public class Path extends v3.k_2 {

    public Path(String path) {
        super(path);
    }

    public Path(List<String> segments) {
        super(segments);
    }

    public Path getParent() {
        return segments.isEmpty() ? null : new Path(segments.subList(0, segments.size() - 1));
    }
}
