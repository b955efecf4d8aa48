package app.config19;

/**
 * The transform configuration that a presented frame's TransformState carries (media.TransformState
 * holds it and copies it by reference). No file of the project reads or sets a member of it.
 */
public final class TransformConfig {
}
