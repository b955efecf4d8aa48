package app.live.util;

/**
 * The live module's fragment service; CommonHelpers only asks whether one is registered.
 */
public interface FragmentProvider {
}
