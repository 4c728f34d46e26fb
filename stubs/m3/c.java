// Stand-in for Firebase Auth's sign-in result.
package m3;

public final class c {
    private final i_2 user;

    public c(i_2 user) {
        this.user = user;
    }

    public i_2 r() {
        return user;
    }
}
