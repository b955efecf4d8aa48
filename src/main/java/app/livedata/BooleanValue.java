package app.livedata;

/**
 * Boolean observable whose constructor passes any Object straight to ObservableValue.
 */
public final class BooleanValue extends ObservableValue<Boolean> {
    /** Starts with no value. */
    public BooleanValue() {
        this(null);
    }

    public BooleanValue(Object initialValue) {
        super((Boolean) initialValue);
    }
}
