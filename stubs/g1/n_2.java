// Stand-in for Play services' string precondition.
package g1;

public final class n_2 {
    public static String b(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
