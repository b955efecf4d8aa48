/*
 * Binder stub that routes named commands to BridgeCommand handlers, which are found through
 * ServiceLoader once when the class loads. loadMap is the IPC entry point. It launches
 * HandleCallCoroutine on the default dispatcher and returns straight away. dispatchAsync is the
 * in-process suspending entry point. It reads the handler's DispatchOn mode and either runs
 * invokeHandler here or forwards the call to another process through a MapService connection.
 * invokeHandler runs the command and delivers the resulting map to the listener through notifyMap.
 * Both suspending methods are written as explicit state machines, resumed through
 * ServeContinuation and DispatchContinuation, which re-enter them with the sign bit set on their
 * label.
 */
package app.rpc.dispatch;

import android.os.Process;
import android.os.RemoteException;

import com.normetra.lib.game.engine.web.process.MainProcessService;

import app.util3.AppUtils;

import app.bridge6.BridgeCommand;
import app.bridge6.DispatchMode;
import app.bridge6.DispatchOn;
import app.game.loader.LogFacade;
import app.ipc.MapListener;
import app.ipc.MapService;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.ServiceLoader;

import kotlin.NoWhenBranchMatchedException;

public final class CallHandlerStub extends ResultHolderBase {

    /**
     * Shared singleton; dispatchAsync calls invokeHandler through this instance.
     */
    public static final CallHandlerStub INSTANCE = new CallHandlerStub();
    /**
     * Maps command names to handlers. It is filled only in the static block, and the methods shown
     * afterwards only read it.
     */
    public static final HashMap<String, BridgeCommand> handlers;
    static {
        handlers = new HashMap<>();
        ServiceLoader<BridgeCommand> serviceLoader = ServiceLoader.load(BridgeCommand.class);
        for (BridgeCommand handler : serviceLoader) {
            // For duplicate names the first registration wins. If two commands both report the
            // name "x", the one ServiceLoader yields first is kept and the other is ignored.
            if (!handlers.containsKey(handler.name())) {
                handlers.put(handler.name(), handler);
            }
        }
    }

    public CallHandlerStub() {
        // attachInterface makes a same-process lookup by this descriptor return this object
        // directly rather than a binder proxy.
        attachInterface(this, AppUtils.unscramble("coclan.IiMml.mibvajagnWT.t.ewbbeeaeeoeoib.n.wihgl"));
        // results starts out as an empty ordered map; setMap from the base class can replace it
        // later.
        results = new LinkedHashMap<>();
    }

    @Override
    public final boolean loadMap(String name, Map params, MapListener callback) throws RemoteException {
        // A true return only means that a handler was found and launched. The command's result
        // reaches the caller later, through the callback.
        BridgeCommand handler = handlers.get(name);
        boolean result = false;
        if (handler != null) {
            LogFacade.instance.i("c4b2a8837bf", "8119fae2".concat(name));
            // A new scope on Dispatchers.Default is created for each call, so the command runs off
            // the binder thread and independently of other calls.
            coroutines.CoroutineLauncher.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getDefault()), null, null, new HandleCallCoroutine(callback, handler, params, null), 3);
            result = true;
        } else {
            LogFacade.instance.i("c4b2a8837bf", "c076d7".concat(name));
        }
        return result;
    }

    /**
     * Returns a Boolean, or COROUTINE_SUSPENDED when the handler suspends; connection may be null.
     */
    public final Object dispatchAsync(MapService connection, String schemeName, Map params, MapListener callback, kotlin.coroutines.Continuation continuation) {
        try {
            // Reuse the continuation when it is resumed, otherwise start a new frame.
            ServeContinuation descriptor;
            if (continuation instanceof ServeContinuation) {
                descriptor = (ServeContinuation) continuation;
                // The sign bit marks a frame re-entered from ServeContinuation.invokeSuspend.
                // Adding MIN_VALUE clears it through overflow: for example, label 2 with the bit
                // set is 0x80000002, and adding 0x80000000 wraps it back to 2.
                if ((descriptor.label & Integer.MIN_VALUE) != 0) {
                    descriptor.label += Integer.MIN_VALUE;
                } else {
                    // Without the bit, the continuation belongs to the caller, so a fresh frame is
                    // wrapped around it.
                    descriptor = new ServeContinuation(this, continuation);
                }
            } else {
                descriptor = new ServeContinuation(this, continuation);
            }

            Object __result = descriptor.result;
            Object __suspendResult = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            // Stays false for an unknown name, and for MAIN mode outside the main process when
            // there is no connection.
            Boolean handled = false;

            switch (descriptor.label) {
                case 0: {
                    kotlin.ResultKt.throwOnFailure(__result);
                    BridgeCommand target = handlers.get(schemeName);
                    if (target == null) {
                        return handled;
                    }
                    DispatchOn meta = null;
                    // Only the first DispatchOn annotation on the handler's class counts; a class
                    // without one is treated as CURRENT.
                    for (Annotation annotation : target.getClass().getAnnotations()) {
                        if (annotation instanceof DispatchOn) {
                            meta = (DispatchOn) annotation;
                            break;
                        }
                    }
                    DispatchMode mode = meta != null ? meta.value() : DispatchMode.CURRENT;
                    switch (mode) {
                        case CURRENT: {
                            // Labels 2 here and 1 in the MAIN branch send resumption into separate
                            // cases, and both of those just take the resumed Boolean.
                            descriptor.label = 2;
                            Object rawResult = INSTANCE.invokeHandler(schemeName, params, callback, descriptor);
                            if (rawResult == __suspendResult) {
                                return __suspendResult;
                            }
                            handled = (Boolean) rawResult;
                            break;
                        }
                        case MAIN: {
                            // Run locally in the main process, otherwise forward over IPC.
                            int pid = Process.myPid();
                            if (pid == MainProcessService.mainPid) {
                                descriptor.label = 1;
                                Object rawResult = INSTANCE.invokeHandler(schemeName, params, callback, descriptor);
                                if (rawResult == __suspendResult) {
                                    return __suspendResult;
                                }
                                handled = (Boolean) rawResult;
                                break;
                            } else {
                                if (connection != null) {
                                    // The forwarded call returns the other process's loadMap
                                    // answer, which says only whether the command was found; its
                                    // result arrives through the callback.
                                    handled = connection.loadMap(schemeName, params, callback);
                                    break;
                                } else {
                                    break;
                                }
                            }
                        }
                        default:
                            // Any mode other than CURRENT or MAIN ends up here and throws.
                            throw new NoWhenBranchMatchedException();
                    }
                    break;
                }
                case 1: {
                    kotlin.ResultKt.throwOnFailure(__result);
                    handled = (Boolean) __result;
                    break;
                }
                case 2: {
                    kotlin.ResultKt.throwOnFailure(__result);
                    handled = (Boolean) __result;
                    break;
                }
                default: {
                    throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                }
            }
            // Falls back to FALSE if a null ever got stored in handled.
            return handled != null ? handled : Boolean.FALSE;
        } catch (Throwable t) {
            // Rethrows checked exceptions, such as a RemoteException from the forwarded call,
            // unchanged and unwrapped.
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns false for an unknown name, true once notifyMap has been called, or
     * COROUTINE_SUSPENDED while the command is suspended.
     */
    public final Object invokeHandler(String uri, Map params, MapListener callback, kotlin.coroutines.Continuation continuation) {
        try {
            DispatchContinuation descriptor;
            if (continuation instanceof DispatchContinuation) {
                descriptor = (DispatchContinuation) continuation;
                if ((descriptor.label & Integer.MIN_VALUE) != 0) {
                    descriptor.label += Integer.MIN_VALUE;
                } else {
                    descriptor = new DispatchContinuation(this, continuation);
                }
            } else {
                descriptor = new DispatchContinuation(this, continuation);
            }

            Object __result = descriptor.result;
            Object __suspendResult = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            boolean success = true;

            switch (descriptor.label) {
                case 0: {
                    kotlin.ResultKt.throwOnFailure(__result);
                    BridgeCommand cmd = handlers.get(uri);
                    if (cmd == null) {
                        LogFacade.instance.i("c4b2a8837bf", "3c40f9574" + uri);
                        return false;
                    } else {
                        LogFacade.instance.i("c4b2a8837bf", "aabce3d" + uri);
                        // The callback is kept in the frame because resumption re-enters with null
                        // arguments, which leaves the frame's copy as the only reference.
                        descriptor.callback = callback;
                        descriptor.label = 1;
                        Object rawResult = cmd.handle(params, descriptor);
                        if (rawResult == __suspendResult) {
                            return __suspendResult;
                        }
                        // When the command returns directly, the listener is notified immediately;
                        // after a suspension, case 1 notifies it instead.
                        descriptor.callback.notifyMap((Map) rawResult);
                        break;
                    }
                }
                case 1: {
                    MapListener target = descriptor.callback;
                    // If the resumed result is a failure, the exception is thrown here and the
                    // listener gets no map.
                    kotlin.ResultKt.throwOnFailure(__result);
                    target.notifyMap((Map) __result);
                    break;
                }
                default: {
                    throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                }
            }
            return success;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
