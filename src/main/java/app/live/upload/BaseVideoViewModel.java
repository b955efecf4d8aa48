package app.live.upload;

/**
 * ViewModel with no state or methods of its own.
 */
public final class BaseVideoViewModel extends androidx.lifecycle.RG {
    public BaseVideoViewModel() {
    }
}
