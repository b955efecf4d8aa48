/*
 * handle returns the result map, or the suspended marker and resumes later.
 */
package app.bridge6;

import java.util.Map;

import kotlin.coroutines.Continuation;

/**
 * JS 桥接命令：name() 为命令名，handle 为挂起的处理方法
 */
public interface BridgeCommand {
    String name();
    Object handle(Map<?, ?> params, Continuation<? super Map<?, ?>> $completion);
}
