/*
 * A read-only view of session info: two flags and a JSON form.
 */
package pr8;

import org.json.JSONObject;

public interface SessionInfoSource {
    boolean isDebuggable();
    boolean isTrusted();
    JSONObject toJson();
}
