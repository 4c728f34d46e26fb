// Stand-in for a Realtime Database transaction result: whether to commit, and the new data.
package q3;

import db.tree.Node;

public final class r_2 {
    public final boolean a;
    public final Node b;

    public r_2(boolean commit, Node node) {
        this.a = commit;
        this.b = node;
    }
}
