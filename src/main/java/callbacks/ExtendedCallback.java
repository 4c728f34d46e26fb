/*
 * Adds no members; implementing it means implementing Callback alone.
 */
package callbacks;

public interface ExtendedCallback<V> extends Callback<V> {
}
