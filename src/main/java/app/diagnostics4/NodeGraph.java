package app.diagnostics4;

import app.audio2.ArrivalLatch;
import app.audio2.PinQuery;
import app.codes.ResultCode;
import app.state2.StateMachine;
import callbacks.GraphListener;
import contracts.Callbacks;
import contracts.ConnectStatus;
import contracts.FrameInfo;
import contracts.PairListener;
import contracts.Pin;
import contracts.Stream;
import sinks.DataCallback;
import sinks.SinkHolder;
import sinks.StreamSink;

import java.util.ArrayList;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A media graph: the nodes added to it, linked output pin to input pin. The graph's own state
 * follows its nodes (prepare, start, stop and release run over every node in the order they were
 * added), a node that fails while running puts the graph into the error state, and every state
 * change is handed to the owners. Sinks attached to the graph are attached to each node that
 * reports its stream positions (a SinkHolder).
 */
public final class NodeGraph extends StateMachine implements Callbacks, SinkHolder, GraphListener, ReportSession.Owner {

    /** A source of the current time, in nanoseconds. */
    public interface Clock {
        long now();
    }

    public static final Clock defaultClock = System::nanoTime;

    /** The callbacks that times are handed to on the main thread. */
    public static final class Notifier {
        public final CopyOnWriteArrayList<DataCallback> listeners = new CopyOnWriteArrayList<>();
    }

    public final String name;
    public final Thread worker;
    public final String dumpDir;
    public final Clock clock;
    public final ReportSession.Settings2 settings;
    public final Vector<Stream> nodes = new Vector<>();
    public final ArrayList<PairListener> owners = new ArrayList<>();
    public Callbacks.PipelineProxy owner;
    public final ArrayList<StreamSink> sinks = new ArrayList<>();

    public NodeGraph(String name, Thread worker, String dumpDir, Clock clock, ReportSession.Settings2 settings) {
        this.name = name;
        this.worker = worker;
        this.dumpDir = dumpDir;
        this.clock = clock;
        this.settings = settings;
    }

    public final synchronized void add(Stream node) {
        nodes.add(node);
        node.attach(this);
        if (node instanceof SinkHolder) {
            for (StreamSink sink : sinks) {
                ((SinkHolder) node).attach(sink);
            }
        }
    }

    /** Takes the node out of the graph, after unlinking each of its linked pins. */
    public final synchronized void remove(Stream node) {
        for (int i = 0; i < node.count(); i++) {
            Pin pin = node.get2(i);
            if (pin instanceof Pin.OutputPin && pin.isConnected()) {
                ((Pin.OutputPin) pin).disconnect();
            } else if (pin instanceof Pin.InputPin && pin.isConnected()) {
                ((Pin.InputPin) pin).disconnect();
            }
        }
        nodes.remove(node);
    }

    /** Links the first free output pin of from to the first free input pin of to. */
    public final ConnectStatus connect(Stream from, Stream to) {
        Vector<Pin.OutputPin> outputs = PinQuery.findOutputPins(from, PinQuery.PinFlag.PIN_NOT_CONNECTED);
        Vector<Pin.InputPin> inputs = PinQuery.findInputPins(to, PinQuery.PinFlag.PIN_NOT_CONNECTED);
        if (outputs.isEmpty() || inputs.isEmpty()) {
            return ConnectStatus.CONNECTED_FAILED;
        }
        return connectPins(outputs.get(0), inputs.get(0));
    }

    public final ConnectStatus connectPins(Pin.OutputPin output, Pin.InputPin input) {
        if (output == null || input == null) {
            return ConnectStatus.CONNECTED_FAILED;
        }
        if (output.isConnected() || input.isConnected()) {
            return ConnectStatus.PIN_ALREADY_CONNECTED;
        }
        return output.connect(input);
    }

    @Override
    public final synchronized void attach(StreamSink sink) {
        sinks.add(sink);
        for (Stream node : nodes) {
            if (node instanceof SinkHolder) {
                ((SinkHolder) node).attach(sink);
            }
        }
    }

    @Override
    public final FrameInfo onPrepare() {
        for (Stream node : new ArrayList<>(nodes)) {
            FrameInfo result = node.prepare();
            if (!result.isKeyFrame()) {
                return result;
            }
        }
        return ResultCode.SUCCESS;
    }

    @Override
    public final FrameInfo onStart(ArrivalLatch latch) {
        ArrayList<Stream> list = new ArrayList<>(nodes);
        ArrivalLatch nodesLatch = new ArrivalLatch(list.size());
        FrameInfo result = ResultCode.SUCCESS;
        for (Stream node : list) {
            FrameInfo nodeResult = node.start(nodesLatch);
            if (result.isKeyFrame() && !nodeResult.isKeyFrame()) {
                result = nodeResult;
            }
        }
        awaitNodes(nodesLatch);
        latch.arrive(this);
        return result;
    }

    @Override
    public final FrameInfo onStop(ArrivalLatch latch) {
        ArrayList<Stream> list = new ArrayList<>(nodes);
        ArrivalLatch nodesLatch = new ArrivalLatch(list.size());
        FrameInfo result = ResultCode.SUCCESS;
        for (Stream node : list) {
            FrameInfo nodeResult = node.stop(nodesLatch);
            if (result.isKeyFrame() && !nodeResult.isKeyFrame()) {
                result = nodeResult;
            }
        }
        awaitNodes(nodesLatch);
        latch.arrive(this);
        return result;
    }

    private static void awaitNodes(ArrivalLatch nodesLatch) {
        try {
            nodesLatch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public final FrameInfo onRelease() {
        for (Stream node : new ArrayList<>(nodes)) {
            node.release();
        }
        return ResultCode.SUCCESS;
    }

    @Override
    public final void onStateChanged(ConnectionState old, ConnectionState newState) {
        ArrayList<PairListener> listeners;
        synchronized (owners) {
            listeners = new ArrayList<>(owners);
        }
        for (PairListener listener : listeners) {
            listener.onPair(old, newState);
        }
    }

    @Override
    public final String getLabel() {
        return name;
    }

    @Override
    public final void reportError(FrameInfo error) {
        ConnectionState old;
        synchronized (this) {
            old = state;
            lastError = error;
            state = ConnectionState.STATE_ERROR;
        }
        onStateChanged(old, ConnectionState.STATE_ERROR);
    }
}
