/*
 * Takes a snapshot of the owner's connection map and reports each connection's state. It copies
 * getStates into a LinkedHashMap while holding the owner's mutex, releases the lock, logs the
 * copy, and then walks the entries in order, awaiting currentState for each. Every state is
 * logged. A separate StatusLogger is launched on the Default dispatcher for each entry whose state
 * is not OPEN. The fields iterator and entry hold different objects depending on label.
 */
package app.connection;

import app.chat.protocol.Log2;

import app.util3.AppUtils;

import java.util.Iterator;

import java.util.LinkedHashMap;

import java.util.Map;

/*
 * Copies the owner's connections under its mutex, logs the state of each one
 * and launches a StatusLogger for every connection that is not OPEN.
 */
public final class StatusCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * The ConnectionState captured at construction. create copies it into each new instance.
     */
    public final ConnectionState owner2;
    /**
     * Kept only across the lock suspension, and set to null once iteration starts.
     */
    public ConnectionState owner;
    public int label;
    /**
     * Holds the snapshot map at label 1 and the entry iterator at label 2.
     */
    public Object iterator;
    /**
     * Holds the mutex at label 1 and the current Map.Entry at label 2.
     */
    public Object entry;

    public StatusCollector(ConnectionState connectionState, kotlin.coroutines.Continuation<? super StatusCollector> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        owner2 = connectionState;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new StatusCollector(owner2, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((StatusCollector) (Object) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label2 = this.label;
        Iterator it;
        Map.Entry currentEntry;
        collect: {
            ConnectionState owner;
            kotlinx.coroutines.sync.Mutex mutex;
            Map mutableMap;
            if (label2 == 0) {
                kotlin.ResultKt.throwOnFailure(obj);
                mutableMap = new LinkedHashMap();
                owner = owner2;
                // Locking before reading getStates gives a consistent copy. The lock is released
                // right after the copy, so the state queries run without holding it.
                kotlinx.coroutines.sync.Mutex mutex2 = owner.getMutex();
                // Saved before locking, because the locals are lost if lock suspends.
                this.iterator = mutableMap;
                this.entry = mutex2;
                this.owner = owner;
                this.label = 1;
                if (mutex2.lock(null, this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                mutex = mutex2;
            } else if (label2 == 1) {
                owner = this.owner;
                mutex = (kotlinx.coroutines.sync.Mutex) this.entry;
                mutableMap = (Map) this.iterator;
                kotlin.ResultKt.throwOnFailure(obj);
            } else if (label2 != 2) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            } else {
                // Resumed with a connection state. Iteration is restored and control jumps to the
                // loop, which reads obj as that state.
                currentEntry = (Map.Entry) this.entry;
                it = (Iterator) this.iterator;
                kotlin.ResultKt.throwOnFailure(obj);
                break collect;
            }
            try {
                // The copy sits inside try so the mutex is unlocked even if putAll throws.
                mutableMap.putAll(owner.getStates());
            } finally {
                mutex.unlock(null);
            }
            Log2 logTag = Log2.INSTANCE;
            Log2.info(AppUtils.unscramble("WcarkaSnoeMtgbee"), AppUtils.unscramble("map:") + mutableMap);
            it = mutableMap.entrySet().iterator();
            // An empty map ends the coroutine after the map log line, without any state query.
            if (!it.hasNext()) {
                return kotlin.Unit.INSTANCE;
            }
            currentEntry = (Map.Entry) it.next();
            WebSocketConnection webSocketConnection = (WebSocketConnection) currentEntry.getValue();
            this.iterator = it;
            this.entry = currentEntry;
            // The owner is no longer needed once the copy is taken.
            this.owner = null;
            this.label = 2;
            obj = webSocketConnection.currentState(this);
            if (obj == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        while (true) {
            // obj is the state from currentState, either returned directly or delivered on a
            // resume with label 2.
            WebSocketConnection.State state = (WebSocketConnection.State) obj;
            Log2 logTag = Log2.INSTANCE;
            Log2.info(AppUtils.unscramble("WcarkaSnoeMtgbee"), ((String) currentEntry.getKey()) + AppUtils.unscramble(" uatt:ss") + state);
            // Launching does not wait, so the walk continues while each StatusLogger waits for its
            // own connection.
            if (state != WebSocketConnection.State.OPEN) {
                coroutines.CoroutineLauncher.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getDefault()), null, null, new StatusLogger(currentEntry, null), 3);
            }

            if (!it.hasNext()) {
                return kotlin.Unit.INSTANCE;
            }
            currentEntry = (Map.Entry) it.next();
            WebSocketConnection webSocketConnection = (WebSocketConnection) currentEntry.getValue();

            // The iterator and entry are stored before the call, so a suspended currentState
            // resumes at label 2 with both intact.
            this.iterator = it;
            this.entry = currentEntry;
            this.owner = null;
            this.label = 2;

            obj = webSocketConnection.currentState(this);
            if (obj == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
    }
}
