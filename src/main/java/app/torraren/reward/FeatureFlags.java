/*
 * Holds one global static switch, enabled, which starts false because static booleans default to
 * false.
 */
package app.torraren.reward;

public final class FeatureFlags {

    public static boolean enabled;

}
