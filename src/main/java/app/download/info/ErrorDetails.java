package app.download.info;

/**
 * Details about a download error.
 */
public final class ErrorDetails {

    /** The error code. */
    public final int code;

    /** The message associated with the error. */
    public final String message;

    /** The throwable associated with the error. */
    public final Throwable cause;

    /**
     * Stores the three values as given; none is checked, so message and cause may be null.
     */
    public ErrorDetails(int code, String message, Throwable cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }
}
