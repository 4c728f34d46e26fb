package db.tree;

import java.util.Map;

public final class NodeUtilities {

    /** Turns a plain value (null, String, a whole number or a Map of them) into a node. */
    public static Node a(Object value) {
        if (value == null) {
            return EmptyNode.e;
        }
        if (value instanceof String) {
            return new StringNode(EmptyNode.e, (String) value);
        }
        if (value instanceof Long || value instanceof Integer) {
            return new LongNode(EmptyNode.e, ((Number) value).longValue());
        }
        if (value instanceof Map) {
            Node node = EmptyNode.e;
            for (Map.Entry<?, ?> child : ((Map<?, ?>) value).entrySet()) {
                node = node.z(new ChildKey(String.valueOf(child.getKey())), a(child.getValue()));
            }
            return node;
        }
        throw new IllegalArgumentException("Unsupported value: " + value.getClass().getName());
    }
}
