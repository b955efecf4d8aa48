package profiles;

/**
 * A part of the media engine that app.net2.ClassIdRegistry gives a short id; its name is the
 * registry's key, and no file reads or calls a member of it.
 */
public final class ProfileOpus {
}
