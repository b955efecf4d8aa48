/*
 * Wraps an org.json JSONObject so keyed reads, writes, merging, diffing and comparison go through
 * methods that lock the wrapper instance. Every read passes through get, which wraps nested
 * JSONObject and JSONArray values, and each typed getter hands that result to ValueConverter
 * together with a caller-supplied default. Every write passes through put, which unwraps
 * JsonObjectAccess and JsonArrayReader values to their org.json form and turns any exception into
 * false. copy, and through it equals, works by printing the JSON as text and parsing it again.
 */
package json;

import convert.ValueConverter;
import util.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Обертка JSON-объекта для синхронизированного взаимодействия с ним через разные потоки
 *
 */
public final class JsonObjectWrapper implements JsonObjectAccess {
    /**
     * JSON-объект
     */
    public final JSONObject json;

    /**
     * Конструктор - создание потокобезопасной обертки JSON-объекта
     * @param json JSON-объект
     */
    public JsonObjectWrapper(JSONObject json) {
        // The JSONObject is kept by reference, not copied, so the caller and the wrapper see the
        // same entries.
        this.json = json;
    }

    /**
     * Создание пустого потокобезопасного JSON-объекта
     * @return JSON-объект
     */
    public static JsonObjectWrapper empty() {
        // Each call creates a new JSONObject, so empty wrappers never share storage.
        return new JsonObjectWrapper(new JSONObject());
    }

    /**
     * Парсинг JSON-объекта
     * @param text строчное описание JSON-объекта
     * @param emptyOnError признак, указывающий, что нужно создать пустой объект, если не получилось распарсить
     * @return JSON-объект
     */
    public static JsonObjectWrapper parse(String text, boolean emptyOnError) {
        JsonObjectWrapper result;
        try {
            // The JSONObject constructor throws for text that is not a JSON object; for example,
            // the text [1] gives an empty wrapper when emptyOnError is true and null when it is
            // false.
            result = new JsonObjectWrapper(new JSONObject(text));
        } catch (Exception e) {
            if (emptyOnError) {
                result = new JsonObjectWrapper(new JSONObject());
            } else {
                result = null;
            }
        }

        return result;
    }

    @Override
    public final synchronized JsonArrayReader getArray(String key, boolean createIfMissing) {
        // The value from get, with nested containers already wrapped, goes to
        // ValueConverter.toJsonArrayOrEmpty together with the createIfMissing flag.
        return ValueConverter.toJsonArrayOrEmpty(this.get(key), createIfMissing);
    }

    @Override
    public final synchronized String toPrettyString() {
        String result;
        try {
            // Formats with an indent of two spaces, then runs a replace whose texts come from
            // AppUtils.unscramble; any formatting exception gives a fixed fallback text.
            result = this.json.toString(2).replace(AppUtils.unscramble("\\/"), AppUtils.unscramble("/"));
        } catch (Exception e) {
            result = AppUtils.unscramble("{}");
        }

        return result;
    }

    @Override
    public final synchronized JsonObjectWrapper copy() {
        // Printing and reparsing means nested objects and arrays are duplicated rather than
        // shared; since emptyOnError is true, a failed parse gives an empty object instead of
        // null.
        return parse(this.json.toString(), true);
    }

    public final JsonObjectWrapper diff(JsonObjectAccess other) {
        synchronized (this) {
            JsonObjectWrapper result = new JsonObjectWrapper(new JSONObject());
            JSONObject otherJson;
            // The keys of other are walked, not those of this, so a key present only in this never
            // appears in the result.
            JsonObjectWrapper otherWrapper = new JsonObjectWrapper(otherJson = other.getJson());
            Iterator keys = otherJson.keys();

            while (true) {
                scan:
                {
                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        Object value = otherWrapper.get(key);
                        // A key whose value in other comes back null from get is skipped.
                        if (value != null) {
                            boolean same;
                            synchronized (this) {
                                Object ownValue = this.get(key);
                                boolean isJsonValue = value instanceof JsonValue;
                                Object compared = ownValue;
                                if (isJsonValue) {
                                    // A JsonValue on other's side is compared against this side's
                                    // value normalized with JsonPrimitive2.of, so looseEquals sees
                                    // like shapes.
                                    compared = JsonPrimitive2.of(ownValue);
                                }

                                same = ValueConverter.looseEquals(value, compared);
                            }

                            if (same) {
                                continue;
                            }

                            // The first key whose values differ is stored with other's value, and
                            // break scan leaves the walk and returns the result.
                            result.put(value, key);
                            break scan;
                        }
                    }

                    return result;
                }
            }
        }
    }

    @Override
    public final synchronized boolean putObject(JsonObjectAccess value, String key) {
        // Goes through put, which stores the wrapper's JSONObject rather than the wrapper.
        return this.put(value, key);
    }
    public final synchronized Boolean getBoolean(String key, Boolean defaultValue) {
        return ValueConverter.toBooleanOrDefault(this.get(key), defaultValue);
    }

    @Override
    public final synchronized JsonObjectAccess getObject(String key, boolean createIfMissing) {
        JsonObjectAccess result = ValueConverter.toJsonObject(this.get(key));
        // A missing or non-object value gives null unless createIfMissing is set; the empty
        // wrapper returned then is not stored in this object.
        if (result == null && createIfMissing) {
            result = empty();
        }

        return result;
    }

    @Override
    public final synchronized boolean has(String key) {
        // Checks only that the key is present, so a key whose value is JSONObject.NULL still
        // counts.
        return this.json.has(key);
    }

    @Override
    public final synchronized String getString(String key, String defaultValue) {
        String result = ValueConverter.toStringOrNull(this.get(key));
        // A null from ValueConverter, as for a missing key, is replaced by defaultValue.
        if (result == null) {
            result = defaultValue;
        }

        return result;
    }

    @Override
    public final synchronized Double getDouble(Double defaultValue, String key) {
        // Unlike the other getters, this one takes the default before the key.
        return ValueConverter.toDoubleOrDefault(this.get(key), defaultValue);
    }

    @Override
    public final synchronized int hashCode() {
        // The hash is taken from the entry count, which equal objects always share.
        return this.length();
    }

    @Override
    public final synchronized Long getLong(String key, Long defaultValue) {
        return ValueConverter.toLongOrDefault(this.get(key), defaultValue);
    }

    @Override
    public final synchronized void merge(JsonObjectAccess other) {
        JSONObject otherJson;
        JsonObjectWrapper otherWrapper = new JsonObjectWrapper(otherJson = other.getJson());
        Iterator keys = otherJson.keys();

        while (keys.hasNext()) {
            String key = (String) keys.next();
            // Values from other overwrite same-named keys in this. A nested object is not merged
            // key by key: get wraps other's nested JSONObject and put unwraps it, so that same
            // nested instance ends up shared by both objects.
            Object value = otherWrapper.get(key);
            if (value != null) {
                this.put(value, key);
            }
        }

    }

    @Override
    public final synchronized JsonPrimitive2 asValue() {
        // Wraps this wrapper itself, not a copy, so later changes to this object show through the
        // returned primitive.
        return new JsonPrimitive2(this);
    }

    @Override
    public final synchronized ArrayList keys() {
        // Keys are copied into a new list in the order the JSONObject's key iterator yields them,
        // so later changes to the object do not alter the list.
        ArrayList result = new ArrayList();
        Iterator keys = this.json.keys();

        while (keys.hasNext()) {
            result.add((String) keys.next());
        }

        return result;
    }

    @Override
    public final synchronized JsonPrimitive2 getPrimitive(String key, boolean createIfMissing) {
        JsonPrimitive2 result = null;
        Object value = this.get(key);
        // A missing key gives null unless createIfMissing is set; in that case
        // JsonPrimitive2.of(null) yields a primitive holding JSON_NULL.
        if (value != null || createIfMissing) {
            result = JsonPrimitive2.of(value);
        }

        return result;
    }

    @Override
    public final synchronized Integer getInt(String key, Integer defaultValue) {
        Integer value = ValueConverter.toIntOrNull(this.get(key));
        if (value != null) {
            defaultValue = value;
        }

        return defaultValue;
    }

    @Override
    public final synchronized int length() {
        return this.json.length();
    }

    /**
     * Получить значение из JSON-объекта по переданному ключу.
     * Если обнаруживается вложенный JSON-объект или JSON-массив, то обернуть их в обертку и вернуть значение
     * @param key ключ объекта
     * @return значение
     */
    public final Object get(String key) {
        // opt returns null for a missing key instead of throwing.
        Object value = this.json.opt(key);
        if (value == null) {
            value = null;
        } else if (value instanceof JSONObject) {
            value = new JsonObjectWrapper((JSONObject) value);
        } else if (value instanceof JSONArray) {
            // Nested containers are wrapped anew on each read around the same nested instance.
            // This method takes no lock; the synchronized accessors call it while holding this
            // wrapper's lock.
            value = new JsonArrayWrapper((JSONArray) value);
        }

        return value;
    }

    @Override
    public final JSONObject getJson() {
        // Returns the live JSONObject without taking this wrapper's lock.
        return this.json;
    }

    /**
     * Добавить значение по ключу
     * @param value JSON-значение
     * @param key ключ
     * @return признак, указывающий на успешное выполнение операции
     */
    public final boolean put(Object value, String key) {
        // Takes no lock itself; the synchronized put methods call it under this wrapper's lock.
        // JSONObject.put removes the key when given a null value and throws for a null key, and
        // any such exception is reported as false.
        try {
            JSONObject json = this.json;
            Object val = value;
            if (value instanceof JsonObjectAccess) {
                val = ((JsonObjectAccess) value).getJson();
            } else if (value instanceof JsonArrayReader) {
                val = ((JsonArrayReader) value).getArray();
            }

            json.put(key, val);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final synchronized boolean putValue(String key, JsonValue value) {
        // Stores the raw value held inside the JsonValue, so for a JsonPrimitive2 this is its
        // value field.
        return this.put(value.getValue(), key);
    }

    @Override
    public final synchronized boolean remove(String key) {
        // JSONObject.remove returns the previous value, so false means the key was absent or held
        // null.
        return this.json.remove(key) != null;
    }

    /**
     * Добавить логическое значение по ключу
     * @param key ключ
     * @param value задаваемое логическое значение
     * @return признак, указывающий на успешность выполнения операции
     */
    public final synchronized boolean putBoolean(String key, boolean value) {
        // The boolean is boxed before reaching put; putInt, putLong and putDouble pass through put
        // the same way.
        return this.put(value, key);
    }

    /**
     * Добавить целое число по ключу
     * @param value задаваемое целое число
     * @param key ключ
     * @return признак, указывающий на успешность выполнения операции
     */
    public final synchronized boolean putInt(int value, String key) {
        return this.put(value, key);
    }

    @Override
    public final synchronized String toString() {
        String text = this.json.toString();
        String result;
        if (text != null) {
            result = text;
        } else {
            result = AppUtils.unscramble("{}");
        }

        return result;
    }

    /**
     * Добавить дробное число по ключу
     * @param value задаваемое дробное число
     * @param key ключ
     * @return признак, указывающий на успешность выполнения операции
     */
    public final synchronized boolean putDouble(double value, String key) {
        // A NaN or infinite value makes JSONObject.put throw, which put then reports as false.
        return this.put(value, key);
    }

    /**
     * Добавить JSON-массив по ключу
     * @param key ключ
     * @param value задаваемый JSON-массив
     * @return признак, указывающий на успешность выполнения операции
     */
    public final synchronized boolean putArray(String key, JsonArrayReader value) {
        return this.put(value, key);
    }

    /**
     * Добавить длинное целое число по ключу
     * @param value задаваемое длинное целое число
     * @param key ключ
     * @return признак, указывающий на успешность выполнения операции
     */
    public final synchronized boolean putLong(long value, String key) {
        return this.put(value, key);
    }

    @Override
    public final synchronized boolean putString(String key, String value) {
        return this.put(value, key);
    }

    @Override
    public final boolean equals(Object other) {
        if (other != this && other instanceof JsonObjectWrapper) {
            // Another wrapper is replaced by a copy made under its own lock before this lock is
            // taken, so the comparison below runs against that copy and later changes to the
            // original do not affect it.
            other = ((JsonObjectWrapper) other).copy();
        }
        synchronized (this) {

            boolean result;
            if (this == other) {
                result = true;
                return result;
            }

            allEqual:
            {
                if (other != null) {
                    Class otherClass = other.getClass();
                    if (JsonObjectWrapper.class == otherClass) {
                        JsonObjectWrapper otherObject = (JsonObjectWrapper) other;
                        // Different entry counts end the comparison at once; two empty objects are
                        // equal without walking keys.
                        if (this.length() != otherObject.length()) {
                            result = false;
                        } else {
                            if (this.length() == 0) {
                                result = true;
                                return result;
                            }

                            // Only the keys of this are walked; with equal counts, each of them
                            // must also match in the copy of other.
                            Iterator keys = this.json.keys();

                            while (true) {
                                if (!keys.hasNext()) {
                                    break allEqual;
                                }

                                String key = (String) keys.next();
                                Object value = this.get(key);
                                // A null from get makes the objects unequal.
                                if (value == null) {
                                    result = false;
                                    break;
                                }

                                synchronized (otherObject) {
                                    Object otherValue = otherObject.get(key);
                                    boolean isJsonValue = value instanceof JsonValue;
                                    Object compared = otherValue;
                                    if (isJsonValue) {
                                        // A JsonValue on this side is compared against other's
                                        // value normalized with JsonPrimitive2.of.
                                        compared = JsonPrimitive2.of(otherValue);
                                    }

                                    result = ValueConverter.looseEquals(value, compared);
                                }

                                if (!result) {
                                    result = false;
                                    break;
                                }
                            }
                        }

                        return result;
                    }
                }

                result = false;
                return result;
            }

            // Reached only after every key of this has matched.
            result = true;
            return result;
        }
    }
}
