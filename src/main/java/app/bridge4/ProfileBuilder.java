/*
 * Declares a chainable builder that collects string key-value pairs and flags before a final build
 * call.
 */
package app.bridge4;

import java.util.Map;

public interface ProfileBuilder {
    ProfileBuilder put(String key, String value);

    ProfileBuilder putAll(Map<String, String> values);

    void build();

    void setFlags(int i);

    ProfileBuilder withFlags(int i);
}
