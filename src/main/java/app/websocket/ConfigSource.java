/*
 * Supplies an enabled flag and a map of string headers.
 */
package app.websocket;

import java.util.HashMap;

public interface ConfigSource {
    boolean isEnabled();
    HashMap<String,String> getHeaders();
}
