/*
 * Serializes ArrayBlockingQueue and LinkedBlockingQueue instances as a size plus an array of their
 * elements, as a TypeAdapter2 for ReflectJsonSerializer. Elements go back to a fresh
 * ReflectJsonSerializer built with the caller's exclusion policy and cycle tracker. That way
 * filtering and cycle detection carry across the queue boundary.
 */
package app.diagnostics4;

import app.marker.Marker;

import app.offline.resource.OfflineResourceWorker;

import java.util.Arrays;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONArray;
import org.json.JSONObject;

import static app.util3.AppUtils.unscramble;

public final class QueueSerializer implements ReflectJsonSerializer.TypeAdapter2, Marker {
    @Override
    public final boolean accepts(Class clazz) {
        // Matches the exact class name only, so subclasses of the two queues are not accepted.
        return queueClassNames.contains(clazz.getName());
    }

    public static final List<String> queueClassNames = Arrays.asList(
            ArrayBlockingQueue.class.getName(),
            LinkedBlockingQueue.class.getName()
    );

    @Override
    public final JSONObject adapt(Object object,
                                  ReflectJsonSerializer.ExclusionPolicy policy,
                                  ReflectJsonSerializer.CycleTracker tracker) {
        JSONObject json = new JSONObject();
        // Any object that is not a Queue yields an empty JSON object.
        if (object instanceof Queue) {
            Queue<?> queue = (Queue<?>) object;
            try {
                // A queue met again, inside itself or elsewhere, is written as a hash reference,
                // as the core serializer writes objects it has already visited.
                if (tracker.isTracked(queue)) {
                    json.put(unscramble("hcseda_oh"), queue.hashCode());
                    return json;
                }
                tracker.track(queue);
                json.put(unscramble("size"), queue.size());
                JSONArray items = new JSONArray();
                if (!queue.isEmpty()) {
                    ReflectJsonSerializer core =
                            new ReflectJsonSerializer(policy, tracker);
                    // toArray on these concurrent queues returns a snapshot, so the loop does not
                    // walk the live queue.
                    for (Object item : queue.toArray())
                        items.put(core.serialize(item));
                }
                json.put(unscramble("itmse"), items);
            } catch (Exception err) {
                err.printStackTrace();
                OfflineResourceWorker
                        .logWarning(unscramble("CrOtreubnecjeotprIntnrtecre"), unscramble("ipe:rrnt  eroterr") + err);
            }
        }
        return json;
    }
}
