package app.callbacks;

/**
 * The queues of EventDispatcher. An ordered queue runs one task at a time, in the order they were
 * registered; the others run every ready task at once.
 */
public enum TaskPriority {
    Primary(true),
    Worker(false),
    IO(false);

    public final boolean ordered;

    TaskPriority(boolean ordered) {
        this.ordered = ordered;
    }
}
