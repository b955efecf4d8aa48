package app.lifecycle;

/**
 * Something that can be attached to a {@link Destroyable} target.
 */
public interface Attachable<T extends Destroyable> {
    /**
     * The bound uses raw Destroyable, so any Destroyable target fits.
     */
    void attach(T target);
}
