/*
 * Wraps a parameter map in a single immutable field.
 */
package model3;

import java.util.Map;

public final class ParamsWrapper {
    public final Map<String, Object> params;

    public ParamsWrapper(Map params) {
        this.params = params;
    }
}
