/*
 * Wraps one Gson JsonElement from the config and converts it on demand to an object, boolean,
 * number or string. The primitive getters return a matching JSON value directly and parse a JSON
 * string. Otherwise they fall back to false, 0 or 0.0, and parse failures are logged through
 * LoggerHolder's logger when one exists. The two object getters decode with ConfigManager.gson and
 * keep their last successful result in separate caches. One cache is matched by class instance and
 * the other by Type equality.
 */
package app.config12;

import static app.util.AppUtils.unscramble;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.normetra.lib.cloudconfig.core.ConfigManager;

import app.config.api.ConfigValue;
import app.bridge4.AnalyticsLogger;
import app.logging.AppLogger;

import java.lang.reflect.Type;

public final class JsonConfigValue implements ConfigValue {
    public final JsonElement json;
    public final String tag;

    /**
     * Last result of asType, paired with cachedTypeKey, which records the Type that result was
     * decoded for.
     */
    public Object cachedType;
    /**
     * Last result of asObject that did not throw; it is reused whenever it is an instance of the
     * requested class.
     */
    public Object cachedValue;
    private Type cachedTypeKey;

    public JsonConfigValue(JsonElement json) {
        this.json = json;
        // Tag passed with every error this instance logs.
        this.tag = unscramble("DlflanutVuaofeCgei");
    }

    /**
     * Deserializes this value into the given class; the first successful result is cached.
     */
    @Override
    public final <T> T asObject(final Class<T> target) {
        final JsonElement jsonValue = json;
        Object cached = cachedValue;

        // A cached object of the requested class is returned without decoding again.
        if (cached != null && target.isInstance(cached)) {
            return (T) cached;
        }

        T result = null;
        try {
            // A null result is stored but fails the cache check above, so it is decoded again on
            // the next call.
            result = ConfigManager.gson.fromJson(jsonValue, target);
            // Replaces any earlier cached object, so alternating requests for unrelated classes
            // decode every time.
            cachedValue = result;
        } catch (Exception e) {
            AnalyticsLogger logger = LoggerHolder.getLogger();
            if (logger != null) {
                String message = AppLogger.appendDecoded(")orrer ",
                        new StringBuilder()
                                .append(unscramble("cgeoasV uiflin "))
                                .append(jsonValue)
                                .append(unscramble(" aenbaj (tdOcs"))
                                .append(target));
                logger.e(tag, message, e);
            }
        }
        // Returns null when decoding throws; in that case the previous cache entry is kept.
        return result;
    }

    @Override
    public final boolean asBoolean() {
        final JsonElement jsonValue = json;
        boolean defVal = false;

        if (jsonValue.isJsonPrimitive()) {
            JsonPrimitive p = jsonValue.getAsJsonPrimitive();
            if (p.isBoolean()) {
                return p.getAsBoolean();
            }
            if (p.isString()) {
                try {
                    // parseBoolean ignores case and returns false for anything except "true", so
                    // "TRUE" gives true while "yes" and "1" give false.
                    return Boolean.parseBoolean(p.getAsString());
                } catch (final Exception parseEx) {
                    AnalyticsLogger logger = LoggerHolder.getLogger();
                    if (logger != null) {
                        logger.e(tag,
                                unscramble("cgeoasV uiflin ") +
                                        jsonValue +
                                        unscramble(" aleaBnror  soaerdon"),
                                parseEx);
                    }
                }
            }
        }
        // Numbers, JSON null, arrays and objects reach this line and give false, so a numeric 1
        // does not count as true.
        return defVal;
    }

    @Override
    public final double asDouble() {
        final JsonElement jsonValue = json;
        double defVal = 0.0d;

        if (jsonValue.isJsonPrimitive()) {
            JsonPrimitive p = jsonValue.getAsJsonPrimitive();
            if (p.isNumber()) {
                // Any JSON number is accepted here; an integer such as 3 comes back as 3.0.
                return p.getAsDouble();
            }
            if (p.isString()) {
                try {
                    // Double.parseDouble trims surrounding whitespace and accepts exponents, so
                    // "2.5" gives 2.5 and " 1e3" gives 1000.0.
                    return Double.parseDouble(p.getAsString());
                } catch (final NumberFormatException nfe) {
                    AnalyticsLogger logger = LoggerHolder.getLogger();
                    if (logger != null) {
                        logger.e(tag,
                                unscramble("cgeoasV uiflin ") + jsonValue + unscramble(" abrnoedlrua Dseo r"), nfe);
                    }
                }
            }
        }
        // Non-primitives and unparsable strings return 0.0, so a stored 0.0 looks the same as a
        // failure.
        return defVal;
    }

    @Override
    public final long asLong() {
        final JsonElement jsonValue = json;
        long defVal = 0L;

        if (jsonValue.isJsonPrimitive()) {
            JsonPrimitive p = jsonValue.getAsJsonPrimitive();
            // getAsLong truncates a fractional JSON number, so 2.9 gives 2.
            if (p.isNumber()) return p.getAsLong();
            if (p.isString()) {
                try {
                    // Long.parseLong needs a plain integer with no whitespace, so "2.9" or " 5"
                    // throws and falls through to 0.
                    return Long.parseLong(p.getAsString());
                } catch (final NumberFormatException nfe) {
                    AnalyticsLogger logger = LoggerHolder.getLogger();
                    if (logger != null) {
                        logger.e(tag,
                                unscramble("cgeoasV uiflin ") + jsonValue + unscramble(" ago  aorndrrnLes"), nfe);
                    }
                }
            }
        }
        return defVal;
    }

    /*
     Returns this value as a String. For string primitives, returns the raw string; otherwise the JSON serialization
     */
    @Override
    public final String asString() {
        final JsonElement jsonValue = json;
        String rawStrVal;
        if (jsonValue.isJsonPrimitive()) {
            JsonPrimitive p = jsonValue.getAsJsonPrimitive();
            if (p.isString()) {
                rawStrVal = p.getAsString();
            } else {
                rawStrVal = jsonValue.toString();
            }
        } else {
            // A JsonNull is not a primitive, so it returns the text null instead of a null
            // reference.
            rawStrVal = jsonValue.toString();
        }
        return rawStrVal;
    }

    /*
     Returns this value as an int, parsing string primitives. Returns 0 if conversion fails.
    */
    @Override
    public final int asInt() {
        final JsonElement jsonValue = json;
        int defVal = 0;

        if (jsonValue.isJsonPrimitive()) {
            JsonPrimitive p = jsonValue.getAsJsonPrimitive();
            if (p.isNumber()) {
                // getAsInt narrows a number outside the int range instead of rejecting it, so a
                // value such as 3000000000 does not come back unchanged.
                return p.getAsInt();
            }
            if (p.isString()) {
                try {
                    // Integer.parseInt rejects decimals and text outside the int range, so "1.5"
                    // and "3000000000" both fall back to 0.
                    return Integer.parseInt(p.getAsString());
                } catch (final NumberFormatException nfe) {
                    AnalyticsLogger logger = LoggerHolder.getLogger();
                    if (logger != null) {
                        logger.e(tag,
                                unscramble("cgeoasV uiflin ") + jsonValue + unscramble(" a rsrde otnrnIa"), nfe);
                    }
                }
            }
        }
        return defVal;
    }

    @Override
    public final <T> T asType(Type type) {
        final JsonElement jsonValue = json;
        Object cached = cachedType;

        // Unlike asObject, this cache matches only when the requested Type equals the recorded
        // one, so a parameterized type such as List<String> must be equal, not just assignable.
        if (cached != null && type.equals(cachedTypeKey)) {
            return (T) cached;
        }

        T result = null;
        try {
            result = ConfigManager.gson.fromJson(jsonValue, type);
            // The key and the value are written together and only on success, so a failed decode
            // leaves the previous pair in place.
            cachedTypeKey = type;
            cachedType = result;
        } catch (Exception e) {
            AnalyticsLogger logger = LoggerHolder.getLogger();
            if (logger != null) {
                String message = AppLogger.appendDecoded(")orrer ",
                        new StringBuilder()
                                .append(unscramble("cgeoasV uiflin "))
                                .append(jsonValue)
                                .append(unscramble(" aenbaj (tdOcs"))
                                .append(type));
                logger.e(tag, message, e);
            }
        }
        // Returns null when decoding throws.
        return result;
    }

}
