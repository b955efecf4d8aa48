/*
 * Holds one global switch, enabled, which starts false.
 */
package app.config20;

public final class FeatureFlags {

	public static boolean enabled = false;
}
