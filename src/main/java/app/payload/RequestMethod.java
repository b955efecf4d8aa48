package app.payload;

/**
 * How a payload is sent: Post carries its attributes and data in the body, Get sends the bare
 * request. TrackedEvent stores the method under key and looks it up again by that key.
 * A method's key is its constant's name.
 */
public enum RequestMethod {
    Post,
    Get;

    public final String key = name();
}
