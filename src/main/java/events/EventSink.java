package events;

/** Marks an object that receives the auth events. */
public interface EventSink {
}
