/*
 * Holds a JSON state object along with debuggable and trusted flags, and exposes them through
 * SessionInfoSource. toJson returns the underlying JSONObject of the state.
 */
package pr8;

import json.JsonObjectAccess;
import json.JsonObjectWrapper;

import org.json.JSONObject;

public final class SessionInfo implements SessionInfoSource {

    public final JsonObjectAccess state;
    public final boolean debuggable;
    public final boolean trusted;

    /**
     * Default instance, with an empty state and both flags set to false.
     */
    public SessionInfo() {
        this.state = JsonObjectWrapper.empty();
        this.debuggable = false;
        this.trusted = false;
    }

    public SessionInfo(JsonObjectAccess state, boolean debuggable, boolean trusted) {
        this.state = state;
        this.debuggable = debuggable;
        this.trusted = trusted;
    }

    @Override
    public final boolean isDebuggable() {
        return debuggable;
    }

    @Override
    public final boolean isTrusted() {
        return trusted;
    }

    @Override
    public final JSONObject toJson() {
        return state.getJson();
    }
}
