package com.netease.nim.base.common.util;

import java.lang.reflect.Method;

/**
 * Calls a method by its name, private ones included (BaseNimActivity's back press reaches the
 * fragment manager this way). The method is looked up on the receiver's class and its superclasses,
 * with the runtime classes of args as its parameter types.
 */
public final class ReflectionUtil {
    private ReflectionUtil() {
    }

    /** The method's result, or null when the receiver, the name or the method is missing or the call fails. */
    public static Object invokeMethod(Object receiver, String methodName, Object[] args) {
        if (receiver == null || methodName == null || methodName.isEmpty()) {
            return null;
        }
        Class<?>[] types = new Class<?>[args == null ? 0 : args.length];
        for (int i = 0; i < types.length; i++) {
            types[i] = args[i] == null ? Object.class : args[i].getClass();
        }
        for (Class<?> type = receiver.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Method method = type.getDeclaredMethod(methodName, types);
                method.setAccessible(true);
                return method.invoke(receiver, args);
            } catch (NoSuchMethodException e) {
                // Declared higher up, if anywhere.
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
}
