package app.livedata;

/**
 * Integer observable whose constructor passes any Object straight to ObservableValue.
 */
public final class IntValue extends ObservableValue<Integer> {
    /** Starts with no value. */
    public IntValue() {
        this(null);
    }

    public IntValue(Object initialValue) {
        super((Integer) initialValue);
    }
}
