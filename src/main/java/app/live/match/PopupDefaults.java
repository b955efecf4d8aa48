/*
 * Holds one shared BufferedFlow of Unit, created once when the class loads.
 */
package app.live.match;

import app.util3.BufferedFlow;

import kotlin.Unit;

public final class PopupDefaults {
    public static final BufferedFlow<Unit> DEFAULT_STATE;

    static {
        DEFAULT_STATE = new BufferedFlow<>(0, 0, null, 15);
    }
}
