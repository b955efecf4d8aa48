/*
 * Calls one static method found by name and parameter types. The Method is resolved on the first
 * invoke and cached for later calls. The search starts at the owner class and climbs the
 * superclasses, so a static method declared on an ancestor is found as well.
 */
package reflect;

import app.util3.AppUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Invoke a static method.
 */
public final class MethodInvoker {
    public final Class<?> ownerClass;
    public final String methodName;
    public final Class[] parameterTypes;
    public Method method;
    public boolean resolved;

    static {
        "GE#".concat(AppUtils.unscramble("RchltedeMofte"));
    }

    public MethodInvoker(Class<?> ownerClass, String methodName, Class<?>... parameterTypes) {
        // Only an empty name is checked here. With a null owner class the search loop never runs,
        // so every invoke throws NoSuchFieldException.
        if (methodName.length() == 0) {
            throw new IllegalArgumentException(AppUtils.unscramble("Bov fNco  ihnaeennroindne  el l.ka nomufilrt b tldao "));
        }
        this.ownerClass = ownerClass;
        this.methodName = methodName;
        this.parameterTypes = parameterTypes;
    }

    public final Object invoke(Object... parameters) throws NoSuchFieldException, IllegalAccessException, IllegalArgumentException, InvocationTargetException {
        synchronized (this) {
            if (!resolved) {
                for (Class<?> c = ownerClass; c != null; c = c.getSuperclass()) {
                    try {
                        Method f = c.getDeclaredMethod(methodName, parameterTypes);
                        f.setAccessible(true);
                        method = f;
                        break;
                    } catch (Exception ignore) {
                    }
                }
                // Resolved is marked even on failure, so the search runs at most once.
                resolved = true;
            }
            if (method == null) {
                throw new NoSuchFieldException(AppUtils.unscramble("Mdo the") + methodName + AppUtils.unscramble(" oii st.xn etss"));
            }
            // The receiver is null, so the method must be static. Anything it throws arrives
            // wrapped in InvocationTargetException.
            return method.invoke(null, parameters);
        }
    }
}
