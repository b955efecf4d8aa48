/*
 * Converts an object graph into nested JSON by reflection. It walks each class's declared fields,
 * then the superclass chain, and puts each class level into the same result object under that
 * class's name. serialize starts the walk, and putField recurses back into serializeObject for
 * nested objects and arrays unless an adapter handles the value. isSerializable and
 * shouldSerializeField use the policy's prefix and interface lists to decide which values are
 * entered. The depth counter and the CycleTracker are instance state shared by the whole
 * recursion. An object whose hash is already tracked is written as a reference object that holds
 * only the hash.
 */
package app.diagnostics4;

import static codec.Scrambler.unscramble;

import app.util3.Logger2;

import app.marker.Marker;

import values.PlainValue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReflectJsonSerializer implements Marker {

    /**
     * These values are written unchanged and never cycle-tracked. Matching is by exact class name,
     * so subclasses of these classes do not match.
     */
    public final static List<String> passThroughTypes = Arrays.asList(
        String.class.getName(),
        Character.class.getName(),
        Boolean.class.getName(),
        Byte.class.getName(),
        Double.class.getName(),
        Float.class.getName(),
        Integer.class.getName(),
        Long.class.getName(),
        Short.class.getName(),
        unscramble("itn"),
        unscramble("flato"),
        unscramble("baenolo"),
        unscramble("long"),
        unscramble("byte"),
        unscramble("char"),
        unscramble("deoblu"),
        unscramble("shrto"),
        AtomicBoolean.class.getName(),
        AtomicInteger.class.getName(),
        AtomicLong.class.getName()
    );

    /**
     * Checked with isInstance, so subclasses count too. Matching values are neither tracked nor
     * descended into; putField writes them through toString.
     */
    public final static Class<?> leafType = PlainValue.class;

    /**
     * serializeWithAdapter asks these in list order, and the first adapter that accepts the class
     * handles the value.
     */
    public final static List<TypeAdapter2> adapters = Collections.singletonList(
        new QueueSerializer()
    );

    // types that are written with toString instead of being descended into
    public final static List<String> noDescendTypes = Arrays.asList(
        StringBuilder.class.getName(),
        StringBuffer.class.getName(),
        AtomicBoolean.class.getName(),
        AtomicInteger.class.getName(),
        AtomicLong.class.getName(),
        CountDownLatch.class.getName()
    );

    /**
     * Superclass steps raise depth as well as nested field values. An object with a three-class
     * chain uses three levels before its fields' own values go deeper.
     */
    public int depth = 0;
    /**
     * Never cleared and passed on to adapters, so a hash tracked once stays tracked for this
     * serializer's lifetime.
     */
    public final CycleTracker visited;
    public final ExclusionPolicy policy;

    public ReflectJsonSerializer(final DiagnosticsDumper.BaseFilter filter) {
        this(filter, new CycleTracker());
    }

    public ReflectJsonSerializer(final ExclusionPolicy policy, final CycleTracker visited) {
        this.visited = visited;
        this.policy = policy;
    }

    /**
     * Keeps element order and drops nulls and non-serializable elements. The result is a new
     * Object[] whatever the input's component type.
     */
    public final Object[] filterSerializable(final Object[] array) {
        final List<Object> filtered = new ArrayList<>();
        for (final Object obj : array) {
            if (obj != null && isSerializable(obj.getClass(), obj)) {
                filtered.add(obj);
            }
        }
        return filtered.toArray();
    }

    /**
     * o must be non-null, since its runtime class picks the first level.
     */
    public final JSONObject serialize(final Object o) {
        return serializeObject(o, o.getClass(), new JSONObject());
    }

    /**
     * ret is shared across the superclass recursion and gets one entry per class level. It is
     * returned unchanged when the depth limit is reached or clazz is not serializable.
     */
    public final JSONObject serializeObject(final Object o, final Class<?> clazz, final JSONObject ret) {
        ++depth;
        try {
            final JSONObject jsonObject = new JSONObject();
            // stop descending past a fixed nesting depth
            if (depth >= 16) {
                // The top call runs at depth 1, so levels 1 to 15 are written; the sixteenth
                // nested call, whether a field or a superclass step, adds nothing.
                return ret;
            } else if (!isSerializable(clazz, o)) {
                return ret;
            }
            // Holds only this class's own fields, static ones included; inherited fields come from
            // the superclass call below.
            final Field[] fields = clazz.getDeclaredFields();
            if (fields.length > 0) {
                boolean track = false;
                if (!passThroughTypes.contains(clazz.getName()) &&
                    !(o instanceof Collection) && !leafType.isInstance(o)) {
                    // preventing circular dependency because it can create SOE
                    track = true;
                }
                final CycleTracker thisLevel = visited;
                if (track) {
                    // mark parent object as visited
                    jsonObject.put(unscramble("hcseda_oh"), o.hashCode());
                    // The hash is added before the fields are walked, so a field that points back
                    // to o becomes a reference object.
                    thisLevel.track(o);
                }
                for (final Field f : fields) {
                    // Any exception here or in the loop goes to the outer catch and skips the put
                    // below, so this class level and its superclasses are dropped.
                    f.setAccessible(true);
                    Object fo = f.get(o);
                    if (fo == null) {
                        // org.json removes the key when put is given a null value, so null fields
                        // do not appear in the output.
                        jsonObject.put(f.getName(), null);
                    } else {
                        Class<?> foClass = fo.getClass();

                        // if array field is an array of custom objects, make sure it is filtered
                        if (foClass.getName().startsWith(unscramble("[L"))) {
                            // Nulls and filtered-out elements are removed before
                            // shouldSerializeField checks for emptiness.
                            fo = filterSerializable((Object[]) fo);
                        }

                        if (shouldSerializeField(f, fo, foClass)) {
                            // Pass-through, collection and leaf values are written even when their
                            // hash is tracked; other values are written in full only the first
                            // time they are seen.
                            if (passThroughTypes.contains(foClass.getName()) ||
                                    fo instanceof Collection || leafType.isInstance(fo) ||
                                    // or if the object is not already visited
                                    !thisLevel.isTracked(fo)) {
                                putField(f, fo, foClass, jsonObject);
                            } else {
                                final JSONObject refObject = new JSONObject();
                                refObject.put(unscramble("hcseda_oh"), fo.hashCode());
                                jsonObject.put(f.getName(), refObject);
                            }
                        }
                    }
                }
                if (!jsonObject.toString().isEmpty()) {
                    ret.put(clazz.getName(), jsonObject);
                }
            }
            // The walk goes up until getSuperclass returns null, past Object, or the policy skips
            // the next class for this o.
            final Class<?> supClass = clazz.getSuperclass();
            // if there is no superclass or the policy skips it
            if (supClass == null || ((DiagnosticsDumper.BaseFilter) policy).isSkipped(supClass, o)) {
                return ret;
            }
            return serializeObject(o, supClass, ret);
        } catch (final Exception | Error e) {
            e.printStackTrace();
            Logger2.error(unscramble("OtecruejDpbm"),
                unscramble("De:  rpmrruo") + e.toString());
        } finally {
            --depth;
        }
        return ret;
    }

    /**
     * Conversion goes in order: pass-through unchanged, enum-typed field to its name, no-descend
     * or leaf to toString, object array to JSONArray, then adapter or recursive serializeObject.
     */
    public final void putField(final Field f, final Object fo, final Class<?> foClass, final JSONObject jsonObject) throws JSONException {

        Object fieldObject = fo;
        final String fcName = foClass.getName();

        if (passThroughTypes.contains(fcName)) {
            // no change
        } else if (f.getType().isEnum()) {
            // Uses the field's declared type, not the value's class, to choose enum handling.
            fieldObject = ((Enum) fieldObject).name();
        } else if (noDescendTypes.contains(fcName) || leafType.isInstance(fieldObject)) {
            // for certain types don't descend
            // simply use the toString method
            fieldObject = fieldObject.toString();
        } else {
            if (fcName.startsWith(unscramble("[L"))) {
                final JSONArray customArr = new JSONArray();
                // When reached from serializeObject the array has already passed through
                // filterSerializable, so obj is non-null here.
                for (final Object obj : (Object[]) fieldObject) {
                    final Class<?> objClass = obj.getClass();
                    JSONObject serializedObj = serializeWithAdapter(objClass, obj);
                    if (serializedObj == null) {
                        // Each element gets its own JSONObject but shares depth and the tracker,
                        // so elements count toward the depth limit.
                        serializedObj = serializeObject(obj, objClass, new JSONObject());
                    }
                    customArr.put(serializedObj);
                }
                fieldObject = customArr;
            } else {
                final JSONObject serializedObj = serializeWithAdapter(foClass, fieldObject);
                if (serializedObj == null) {
                    fieldObject = serializeObject(fieldObject, foClass, new JSONObject());
                } else {
                    fieldObject = serializedObj;
                }
            }
        }
        // to avoid JSONException: JSONObject["<key>"] is not a number
        // corner case for if a primitive int, long, double, etc.
        // is NaN.
        if (fieldObject instanceof Number &&
                Double.isNaN(((Number) fieldObject).doubleValue())) {
            // The concatenation produces a String, so org.json stores text instead of rejecting a
            // NaN number.
            jsonObject.put(f.getName(), "" + fieldObject + unscramble(""));
        } else {
            jsonObject.put(f.getName(), fieldObject);
        }
    }

    /**
     * Static final fields are always excluded. Non-empty object arrays are accepted without a type
     * check because their elements were filtered. Enum values are always accepted.
     */
    public final boolean shouldSerializeField(final Field f, final Object fo, final Class<?> foClass) {
        final int modifiers = f.getModifiers();
        boolean result = false;
        if (Modifier.isStatic(modifiers) && Modifier.isFinal(modifiers)) {
            result = false;
        } else if (foClass.getName().startsWith(unscramble("[L"))) {
            // only consider array objects that are non empty
            result = ((Object[]) fo).length > 0;
        } else if (foClass.isEnum()) {
            result = true;
        } else {
            result = isSerializable(foClass, fo);
        }
        return result;
    }

    /**
     * The first name-prefix match, or failing that the first interface the object implements,
     * decides through the policy's isSkipped. A class matching neither list is rejected.
     */
    public final boolean isSerializable(final Class<?> clazz, final Object o) {
        final DiagnosticsDumper.BaseFilter filter = (DiagnosticsDumper.BaseFilter) policy;
        for (int ii = 0; ii < DiagnosticsDumper.BaseFilter.prefixNames.size(); ++ii) {
            if (clazz.getName().startsWith(DiagnosticsDumper.BaseFilter.prefixNames.get(ii))) {
                return !filter.isSkipped(clazz, o);
            }
        }
        for (int ii = 0; ii < DiagnosticsDumper.BaseFilter.interfaceTypes.size(); ++ii) {
            if (((Class<?>) DiagnosticsDumper.BaseFilter.interfaceTypes.get(ii)).isInstance(o)) {
                return !filter.isSkipped(clazz, o);
            }
        }
        return false;
    }

    /**
     * Returns null when no adapter accepts the class; callers then fall back to serializeObject.
     */
    public final JSONObject serializeWithAdapter(final Class<?> clazz, final Object o) {
        JSONObject result = null;
        for (int ii = 0; ii < adapters.size(); ++ii) {
            if (adapters.get(ii).accepts(clazz)) {
                result = adapters.get(ii).adapt(o, policy, visited);
                break;
            }
        }
        return result;
    }

    public interface ExclusionPolicy {}

    public interface TypeAdapter2 {
        boolean accepts(final Class<?> clazz);
        JSONObject adapt(final Object o, final ExclusionPolicy policy, final CycleTracker visited);
    }

    /**
     * Objects are recorded by their hashCode value, not by reference.
     */
    public static final class CycleTracker implements Marker {
        public final HashSet<Integer> hashes = new HashSet<>();

        public final void track(final Object o) {
            hashes.add(o.hashCode());
        }

        public final boolean isTracked(final Object o) {
            return hashes.contains(o.hashCode());
        }
    }
}
