// Stand-in for a Realtime Database transaction on a reference.
package q3;

public final class e_2 implements Runnable {
    private final f_2 reference;
    private final q_2 handler;

    public e_2(f_2 reference, q_2 handler) {
        this.reference = reference;
        this.handler = handler;
    }

    @Override
    public void run() {
        reference.a.transact(reference.b, handler);
    }
}
