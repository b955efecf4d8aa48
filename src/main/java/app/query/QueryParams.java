package app.query;

import java.util.HashMap;
import java.util.Map;

import kotlin.text.StringsKt;

import app.attribution.data.AttributionData;

public abstract class QueryParams implements AttributionData {
    public Map<String, String> params;
    public String rawQuery;

    public abstract HashMap parseParams();

    @Override
    public final String getAdid() {
        // The raw query doubles as the id. AbstractSourceHolder compares new queries against it as
        // a prefix.
        return this.rawQuery;
    }

    public QueryParams(String str) {
        this.rawQuery = str;
    }

    /**
     * Parses lazily on first lookup, and an empty or null parse is retried on every call. Blank
     * keys return null.
     */
    public final String getParam(String key) {
        String value = null;
        if (this.params == null || this.params.isEmpty()) {
            this.params = parseParams();
        }
        if (!StringsKt.isBlank(key)) {
            Map<String, String> map = this.params;
            if (map == null || !map.isEmpty()) {
                Map<String, String> map2 = this.params;
                if (map2 != null) {
                    value = map2.get(key);
                }
            }
        }
        return value;
    }
}
