package app.livedata;

/**
 * String observable whose constructor passes any Object straight to ObservableValue.
 */
public final class StringValue extends ObservableValue<String> {
    /** Starts with no value. */
    public StringValue() {
        this(null);
    }

    public StringValue(Object initialValue) {
        super((String) initialValue);
    }
}
