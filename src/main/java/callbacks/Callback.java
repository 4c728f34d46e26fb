package callbacks;

/**
 * A callback that receives a value of type V. ExtendedCallback is its only subtype here.
 */
public interface Callback<V> {
}
