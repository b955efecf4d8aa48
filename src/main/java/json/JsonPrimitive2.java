/*
 * Holds one non-null JSON value behind the JsonValue interface, with the type recomputed by
 * JsonType.typeOf on each call instead of being stored. The of factory normalizes its input: null
 * and values typed Null become JSON_NULL, and values typed Invalid become the shared INVALID
 * marker. Because of that, equality, hashing and printing treat every invalid value alike.
 * Conversions to object, array and string go through ValueConverter, each with its own fallback.
 */
package json;

import convert.ValueConverter;
import util.AppUtils;

import org.json.JSONObject;

/**
 * JSON-значение
 *
 */
public final class JsonPrimitive2 implements JsonValue {
    /**
     * Значение, хранящееся внутри объекта
     */
    public final Object value;

    /**
     * JSON-значение NULL
     */
    public static final Object JSON_NULL = JSONObject.NULL;
    /**
     * Значение-маркер для JSON-значений недопустимого типа.
     * Используется для различия сомнительного JSON-значения от JSON-значения NULL
     */
    public static final Object INVALID = new Object();

    public JsonPrimitive2(Object value) {
        // A Java null is refused with IllegalArgumentException; JSON null has to be passed as
        // JSON_NULL, which ofNull and of both do.
        if (value == null) {
            throw new IllegalArgumentException(AppUtils.unscramble("Aea uucblttrnn lonmn ge"));
        } else {
            this.value = value;
        }
    }
    /**
     * Преобразование логического значения в JSON-значение.
     * @param value логическое значение
     * @return JSON-значение
     */
    public static JsonPrimitive2 ofBoolean(boolean value) {
        return new JsonPrimitive2(value);
    }

    /**
     * Преобразование целого числа в JSON-значение.
     * @param value целое число
     * @return JSON-значение
     */
    public static JsonPrimitive2 ofInt(int value) {
        return new JsonPrimitive2(value);
    }

    public static JsonPrimitive2 ofNull() {
        return new JsonPrimitive2(JSON_NULL);
    }

    public static JsonPrimitive2 of(Object value) {
        JsonType type = JsonType.typeOf(value);
        Object stored;
        // For example, of(null) stores JSON_NULL, and any value whose type is Invalid is stored as
        // the INVALID marker rather than as itself.
        if (value != null && !JsonType.Null.equals(type)) {
            if (JsonType.Invalid == type) {
                stored = INVALID;
            } else {
                stored = value;
            }
        } else {
            stored = JSON_NULL;
        }

        return new JsonPrimitive2(stored);
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final JsonObjectAccess asObject() {
        JsonObjectAccess result = ValueConverter.toJsonObject(this.value);
        // A value that ValueConverter cannot turn into an object gives a new empty wrapper instead
        // of null.
        return result != null ? result : JsonObjectWrapper.empty();
    }

    public final String asString() {
        String result = AppUtils.unscramble("");
        // A null from ValueConverter keeps the fallback text from AppUtils.unscramble.
        String text = ValueConverter.toStringOrNull(this.value);
        if (text != null) {
            result = text;
        }

        return result;
    }

    @Override
    public final boolean isNull() {
        return JsonType.typeOf(this.value) == JsonType.Null;
    }

    public final JsonArrayReader asArray() {
        // true is passed as the createIfMissing flag of ValueConverter.toJsonArrayOrEmpty.
        return ValueConverter.toJsonArrayOrEmpty(this.value, true);
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else {
            decided:
            {
                if (other != null) {
                    Class otherClass = other.getClass();
                    if (JsonPrimitive2.class == otherClass) {
                        JsonPrimitive2 otherPrimitive = (JsonPrimitive2) other;
                        JsonType type = JsonType.typeOf(this.value);
                        // Values of different JsonType are never equal, whatever looseEquals would
                        // say.
                        if (type != JsonType.typeOf(otherPrimitive.value)) {
                            result = false;
                            break decided;
                        }

                        if (type != JsonType.Invalid && type != JsonType.Null) {
                            result = ValueConverter.looseEquals(this.value, otherPrimitive.value);
                            break decided;
                        }

                        // Two Null values, or two Invalid values, count as equal whatever objects
                        // they hold.
                        result = true;
                        break decided;
                    }
                }

                result = false;
            }
        }

        return result;
    }

    @Override
    public final JsonType getType() {
        return JsonType.typeOf(this.value);
    }

    @Override
    public final int hashCode() {
        Object current = this.value;
        JsonType type = JsonType.typeOf(current);
        String text;
        // All Invalid values share one fixed text, so they share one hash.
        if (type == JsonType.Invalid) {
            text = AppUtils.unscramble("iildvan");
        } else {
            text = current.toString();
        }

        // The type is appended to the text, so the same text under different types usually hashes
        // differently.
        return (new StringBuilder()).append(text).append(type).toString().hashCode();
    }

    @Override
    public final String toString() {
        String result;
        if (JsonType.typeOf(this.value) == JsonType.Invalid) {
            result = AppUtils.unscramble("iildvan");
        } else {
            result = this.value.toString();
        }

        return result;
    }

    @Override
    public final boolean isValid() {
        return JsonType.typeOf(this.value) != JsonType.Invalid;
    }
}
