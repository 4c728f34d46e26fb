package scheduling;

/** Where delayed work runs; DEFAULT is the shared one. */
public final class TaskScheduler {
    public static final TaskScheduler DEFAULT = new TaskScheduler();
}
