/*
 * Immutable call description holding a name, a callback id and an argument map stored as given.
 */
package model3;

import java.util.Map;

public final class CallRequest {
    public final String name;
    public final String callbackId;
    public final Map<String, Object> args;

    public CallRequest(String name, String callbackId, Map args) {
        this.name = name;
        this.callbackId = callbackId;
        this.args = args;
    }
}
