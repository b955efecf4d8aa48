package app.util3;

/**
 * The config that VideoDatingConfig wraps; its callers read no member of it, so only the type is
 * given.
 */
public final class ConfigInfo {
}
