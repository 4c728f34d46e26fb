// Stand-in for the Realtime Database's public path validation: y3.k_2 under its public names.
package com.google.firebase.database.core.utilities;

public final class Validation {

    public static void validatePathString(String path) {
        y3.k_2.a(path);
    }

    /** At the root, the read-only ".info" location may also be named. */
    public static void validateRootPathString(String path) {
        y3.k_2.a(path.replaceFirst("^/?\\.info", ""));
    }
}
