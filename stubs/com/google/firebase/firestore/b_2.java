// Stand-in for a Firestore filter.
package com.google.firebase.firestore;

import java.util.Map;

public final class b_2 {

    /** A filter on one field: strings compare by their order, numbers by value. */
    public static final class a_2 {
        private final i4.g_2 field;
        private final k4.l_2.a_2 operator;
        private final Object value;

        public a_2(i4.g_2 field, k4.l_2.a_2 operator, Object value) {
            this.field = field;
            this.operator = operator;
            this.value = value;
        }

        @SuppressWarnings("unchecked")
        boolean matches(Map<String, Object> fields) {
            Object actual = fields.get(field.name);
            int order;
            if (actual instanceof String && value instanceof String) {
                order = ((String) actual).compareTo((String) value);
            } else if (actual instanceof Number && value instanceof Number) {
                order = Double.compare(((Number) actual).doubleValue(), ((Number) value).doubleValue());
            } else {
                return false;
            }
            // Any operator but GREATER_THAN_OR_EQUAL acts as less-than in this stub, unlike
            // Firestore, where each operator keeps its own meaning.
            return operator == k4.l_2.a_2.GREATER_THAN_OR_EQUAL ? order >= 0 : order < 0;
        }
    }
}
