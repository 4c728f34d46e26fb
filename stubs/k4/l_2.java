// Stand-in for Firestore's field filter operators.
package k4;

public final class l_2 {
    public enum a_2 { GREATER_THAN_OR_EQUAL, LESS_THAN }
}
