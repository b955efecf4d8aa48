package app.call.state;

/**
 * Stores the Boolean argument in a field typed Object, so readers must cast it back.
 */
public final class MicUserInfoDialog {
    public final Object value;

    public MicUserInfoDialog(Boolean value) {
        this.value = value;
    }
}
