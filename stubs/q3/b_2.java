// Stand-in for a Realtime Database error.
package q3;

public class b_2 {
    public final String b;

    public b_2(String message) {
        this.b = message;
    }
}
