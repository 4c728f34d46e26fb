// Stand-in for the Realtime Database's value listener.
package q3;

public interface s_2 {
    void a(a_2 snapshot);

    void b(b_2 error);
}
