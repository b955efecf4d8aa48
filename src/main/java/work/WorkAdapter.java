package work;

/**
 * The work adapter's types. WorkProgress is the progress type that CallbackAdapter stands for; no
 * file reads a member of it.
 */
public interface WorkAdapter {
    interface WorkProgress {
    }
}
