// Stand-in for a Realtime Database transaction handler.
package q3;

public interface q_2 {
    r_2 a(k_2 mutableData);

    void b(boolean committed);
}
