/*
 * Dynamic-proxy handler that forwards each proxied call by reflection to the engine held in an
 * EngineHolder.
 */
package app.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class ProxyHandler implements InvocationHandler {
    public final EngineHolder target;

    public ProxyHandler(EngineHolder engineHolder) {
        this.target = engineHolder;
    }

    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object obj, Method method, Object[] objArr) throws IllegalAccessException,
            InvocationTargetException {
        if (objArr == null) {
            // The proxy passes null for methods with no arguments, so an empty array keeps the
            // forwarding call uniform.
            objArr = new Object[0];
        }
        // An exception thrown by the engine arrives wrapped in InvocationTargetException. The
        // method must be callable on the engine's class, or invoke throws.
        return method.invoke(this.target.engine, Arrays.copyOf(objArr, objArr.length));
    }
}
