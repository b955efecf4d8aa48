/*
 * Turns a NodeGraph's nodes and the process's threads into JSON for diagnostics. dumpNodeNames
 * passes each node to ReflectJsonSerializer with its own ConnectedPinFilter. The shared BaseFilter
 * lists prune listed types, and the per-node rule prunes the graph and peer pins, so one node's
 * dump stays out of its neighbours. dumpNodeDetails builds a short summary per node, and each
 * summary links to its downstream nodes by hash code. A failing entry is printed and logged while
 * the remaining entries are still produced.
 */
package app.diagnostics4;

import android.content.Context;

import app.audio2.PinQuery;

import app.marker.Marker;

import app.offline.resource.OfflineResourceWorker;

import app.state2.ProcessContext;

import com.sydatro.Infrastructure.media.sdk.utils.BaseProvider;

import contracts.BufferSource;
import contracts.Callbacks;
import contracts.Pin;
import contracts.Stream;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONObject;

import gl.egl.SharedEglHolder;

import tasks2.ObjectPool;

import static app.util3.AppUtils.unscramble;

public final class DiagnosticsDumper implements Marker {
    public final NodeGraph owner;

    public DiagnosticsDumper(NodeGraph owner, String tag) {
        this.owner = owner;
    }

    public static abstract class BaseFilter implements ReflectJsonSerializer.ExclusionPolicy, Marker {
        /**
         * Answers whether a value is left out. The subclass rule runs first. Next the class name
         * must equal an exactNames entry, so subclasses of those classes still pass. Last the
         * object is tested against each instanceTypes entry, which also covers subtypes. A null
         * object fails every isInstance test.
         */
        public final boolean isSkipped(Class clazz, Object object) {
            if (matches(object)) return true;
            String name = clazz.getName();
            for (int i = 0; i < exactNames.size(); i++)
                if (name.equals(exactNames.get(i))) return true;
            for (int i = 0; i < instanceTypes.size(); i++)
                if (instanceTypes.get(i).isInstance(object)) return true;
            return false;
        }

        public abstract boolean matches(Object object);

        /**
         * Compared by exact name against the class handed to isSkipped.
         */
        public static final List<String> exactNames = Arrays.asList(
                Object.class.getName(),
                AbstractList.class.getName(),
                ProcessContext.class.getName(),
                unscramble("jlAarurasSBagcgvbietinn.dttl.ra")
        );

        /**
         * Compared with isInstance against the object itself, so any subtype is skipped.
         */
        public static final List<Class<?>> instanceTypes = Arrays.asList(
                BufferSource.class,
                ReentrantLock.class,
                SharedEglHolder.class,
                ObjectPool.class,
                ObjectPool.PoolFactory.class,
                ReportSession.class,
                Context.class,
                BaseProvider.class,
                BaseProvider.BaseMessage.class
        );

        public static final List<Class<?>> interfaceTypes = Collections.singletonList(Marker.class);

        public static final List<String> prefixNames = Arrays.asList(
                unscramble("jaa.v"),
                unscramble("[L")
        );
    }

    public static final class ConnectedPinFilter extends BaseFilter {

        public final HashSet<Integer> connectedPinHashes = new HashSet<>();
        public final NodeGraph owner;

        public ConnectedPinFilter(NodeGraph graph, Stream node) {
            owner = graph;
            int branch = node.count();
            for (int i = 0; i < branch; i++) {
                Pin pin = node.get2(i);
                if (pin.isConnected()) {
                    // Stays 0 for a connected pin that is neither output nor input, so 0 is added
                    // to the set.
                    int pin_hash = 0;
                    // The peer is the connected input for an output pin and the connected output
                    // for an input pin. Storing the peer's hash lets matches drop it wherever the
                    // walk reaches it through the link.
                    if (pin.getDirection() == Pin.PinDirection.PIN_DIRECTION_OUTPUT) {
                        pin_hash = ((Pin.OutputPin) pin).getConnectedInput().hashCode();
                    }
                    else if (pin.getDirection() == Pin.PinDirection.PIN_DIRECTION_INPUT) {
                        pin_hash = ((Pin.InputPin) pin).getConnectedOutput().hashCode();
                    }
                    connectedPinHashes.add(pin_hash);
                }
            }
        }

        @Override
        public final boolean matches(Object object) {
            // Skipping the graph object keeps the dump to the node if the walk reaches the graph.
            if (object == owner) return true;
            // A Pin is skipped if its hash code is in the peer set or if it is hidden; other pins
            // are serialized.
            return object instanceof Pin && (connectedPinHashes.contains(object.hashCode())
                    || ((Pin) object).isHidden());
        }
    }

    public final JSONArray dumpNodeNames() {
        NodeGraph graph = owner;
        Vector<Stream> nodes = graph.nodes;
        JSONArray list = new JSONArray();
        for(int i = 0; i < nodes.size(); i++) {
            Stream node = nodes.get(i);
            // A fresh filter per node, because the set of peer pins differs from node to node.
            ConnectedPinFilter local = new ConnectedPinFilter(graph, node);
            JSONObject json = new ReflectJsonSerializer(local).serialize(node);
            try {
                json.put(unscramble("name"), node.getName());
                // If this put fails the index is left unwritten. org.json fills skipped indexes
                // with null when a later index is put, so a failing node leaves a null slot.
                list.put(i, json);
            } catch (Exception err) {
                err.printStackTrace();
                OfflineResourceWorker.logError(unscramble("EeDrImiuneofpgnn"), unscramble("Dne: rue  promdro") + err);
            }
        }
        return list;
    }

    public static final class ContainerFilter extends BaseFilter {
        @Override
        public final boolean matches(Object object) {
            return object instanceof Collection ||
                    object instanceof ReportSession ||
                    object instanceof Callbacks.PipelineProxy;
        }
    }

    public static JSONArray dumpThreads() {
        JSONArray list = new JSONArray();
        ThreadGroup group = Thread.currentThread().getThreadGroup();
        if (group == null) return list;
        // activeCount is only an estimate, so the array is doubled to leave room. enumerate drops
        // threads that still do not fit and returns how many it stored, which bounds the loop.
        Thread[] threads = new Thread[group.activeCount()*2];
        int count = group.enumerate(threads);
        for (int i = 0; i < count; i++) {
            Thread thread = threads[i];
            // Locale.ROOT keeps the upper-casing independent of the device locale.
            if (thread.getName().toUpperCase(Locale.ROOT).contains(unscramble("M_"))) {
                JSONObject object = new JSONObject();
                try {
                    object.put(unscramble("name"), thread.getName());
                    object.put(unscramble("id"), thread.getId());
                    object.put(unscramble("sttea"), thread.getState());
                    StackTraceElement[] array = thread.getStackTrace();
                    JSONArray trace = new JSONArray();
                    for (int j = 0; j < array.length; j++)
                        trace.put(j, array[j].toString());
                    object.put(unscramble("s_etacatkrc"), trace);
                    // Appended only after every field is set, so a thread whose fields fail is
                    // left out rather than half-written.
                    list.put(object);
                } catch (Exception err) {
                    err.printStackTrace();
                    OfflineResourceWorker.logError(unscramble("EeDrImiuneofpgnn"), unscramble("Dtdomerp  aurrhe: r") + err);
                }
            }
        }
        return list;
    }

    public static final class NodeDescriber implements Marker {

        /**
         * Identity fields and the downstream list are filled in separate try blocks, so a failure
         * in one still keeps the other's fields; the object is always returned.
         */
        public static JSONObject describe(Stream node) {
            JSONObject json = new JSONObject();
            try {
                String type = unscramble("uwonknn");
                // Any group other than these three keeps the default type string.
                switch (NodeGroups.typeOf(node)) {
                    case SOURCE:
                        type = unscramble("seorcu");
                        break;
                    case PROCESS:
                        type = unscramble("psororesc");
                        break;
                    case RENDER:
                        type = unscramble("rrdneree");
                        break;
                }
                json.put(unscramble("type"), type);
                json.put(unscramble("c_lassneam"), node.getClass().getName());
                json.put(unscramble("nndemo_ae"), node.getName());
                json.put(unscramble("hcseda_oh"), node.hashCode());
            } catch (Exception e) {
                e.printStackTrace();
                OfflineResourceWorker.logError(unscramble("EeDrImiuneofpgnn"), unscramble("Dnbie: afops u ronmoe rd re") + e);
            }
            try {
                JSONArray down = new JSONArray();
                // Only connected outputs are listed. Each entry is the hash code of the node
                // owning the input at the far end, which matches that node's own hash field.
                for (Pin.OutputPin output : PinQuery.getOutputPins(node, PinQuery.PinFlag.PIN_CONNECTED)) {
                    down.put(output.getConnectedInput().owner.hashCode());
                }
                json.put(unscramble("dtoesnrmwa"), down);
            } catch (Exception e) {
                e.printStackTrace();
                OfflineResourceWorker.logError(unscramble("EeDrImiuneofpgnn"), unscramble("DLccieunn rpodrit knme oenfr o"));
            }
            return json;
        }
    }

    /**
     * Describes nodes in group order, all sources first, then processors, then renderers.
     */
    public final JSONArray dumpNodeDetails() {
        JSONArray jsonNodes = new JSONArray();
        NodeGraph graph = owner;

        Vector<Stream> nodes = graph.nodes;
        for (Stream stream : NodeGroups.sources(nodes)) {
            try {
                jsonNodes.put(NodeDescriber.describe(stream));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        for (Stream stream : NodeGroups.processors(nodes)) {
            try {
                jsonNodes.put(NodeDescriber.describe(stream));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        for (Stream stream : NodeGroups.renderers(nodes)) {
            try {
                jsonNodes.put(NodeDescriber.describe(stream));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        return jsonNodes;
    }
}
