// Stand-in for a Firebase Auth user.
package m3;

public final class i_2 {
    public final Info b;
    private final String email;

    public i_2(String uid, String email) {
        this.b = new Info(uid);
        this.email = email;
    }

    public String n() {
        return b.a;
    }

    public String d() {
        return email;
    }

    /** The user's identity record. */
    public static final class Info {
        public final String a;

        Info(String uid) {
            this.a = uid;
        }
    }
}
