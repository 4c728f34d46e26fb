// Stand-in for the Realtime Database's exception.
package q3;

public class c extends RuntimeException {
    public c(String message) {
        super(message);
    }
}
