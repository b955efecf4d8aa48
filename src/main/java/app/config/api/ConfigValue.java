package app.config.api;

import java.lang.reflect.Type;

/**
 * ConfigValue
 * <p>
 * Contract and Behavior
 * <ul>
 *   <li>Returns best-effort typed values; does not throw for conversion errors</li>
 *   <li>Never returns null for primitives (0/false and empty string are valid results).</li>
 *   <li>If conversion fails, a safe default is returned and the error is logged.</li>
 * </ul>
 */
public interface ConfigValue {
    /**
     * Converts this value to the specified object type.
     * Attempts to coerce based on the underlying representation.
     *
     * @param type expected return type class
     */
    <T> T asObject(final Class<T> type);
    /**
     * Converts this value to a boolean.
     *
     * Accepts boolean and string inputs; other values return {@code false}.
     *
     */
    boolean asBoolean();
    /**
     * Converts this value to a double-precision number.
     *
     * Accepts numeric and numeric string inputs; invalid values return {@code 0.0d}.
     *
     * @return numeric value or a sensible default; logs on error
     */
    double asDouble();

    /**
     * Converts this value to a 64-bit integer.
     *
     * Accepts integral numbers and numeric string inputs; invalid values return {@code 0L}.
     *
     */
    long asLong();

    /**
     * Converts this value to a string representation.
     */
    String asString();

    /**
     * Converts this value to a 32-bit integer. Numbers and numeric strings are accepted; anything
     * else yields 0, like the other primitive conversions.
     */
    int asInt();

    <T> T asType(Type typeToken);
}
