package pool;

import scheduling.TaskScheduler;

import java.util.concurrent.TimeUnit;

/** A pool whose idle entries expire, timed in a unit on a scheduler. */
public final class IdlePool {
    public final TaskScheduler scheduler;
    public final TimeUnit unit;

    public IdlePool(TaskScheduler scheduler, TimeUnit unit) {
        this.scheduler = scheduler;
        this.unit = unit;
    }
}
