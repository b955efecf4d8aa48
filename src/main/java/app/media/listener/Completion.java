package app.media.listener;

/**
 * Work that waits until a media export is prepared, then runs once.
 */
public interface Completion {
    void execute();
}
