package com.netease.nimlib.support;

import static app.util3.AppUtils.unscramble;

import android.text.TextUtils;

import com.netease.nimlib.log.facade.LogFacade;

import java.lang.reflect.Method;

public class ReflectUtil {

    /**
     * Reflection calls a receiver's method named {@code methodName} with specific arguments {@code args}
     *
     * @param receiver   method owner
     * @param methodName the name of method
     * @param args       an array of object containing the arguments with which the method is to be called.
     */
    public static Object invokeMethod(Object receiver, String methodName, Object[] args) {
        // Passing null types makes the lookup use the runtime classes of args.
        return invokeMethodWithTypes(receiver, methodName, args, null);
    }

    /**
     * Reflection calls a receiver's method named {@code methodName} with specific arguments {@code args} and parameter types {@code types}.
     *
     * @param receiver   method owner
     * @param methodName the name of method
     * @param args       an array of object containing the arguments with which the method is to be called.
     * @param types      an array of the declared parameter types for the method.
     */
    public static Object invokeMethodWithTypes(Object receiver, String methodName, Object[] args, Class<?>[] types) {
        // Null is returned for a missing receiver or name, a missing method and a failed call
        // alike. None of these can be told apart from a method that returns null or void.
        if (receiver == null || TextUtils.isEmpty(methodName)) {
            return null;
        }
        Class<?> receiverClass = receiver.getClass();
        try {
            // Runtime classes must match the declared types exactly. An int parameter receives
            // Integer, and a parameter declared as a supertype or interface is not found. A null
            // element throws and ends in the generic catch.
            if (types == null && args != null) {
                types = new Class[args.length];
                for (int i = 0; i < args.length; i++) {
                    types[i] = args[i].getClass();
                }
            }
            Method method;
            if (types != null) {
                // getMethod sees only public methods, inherited ones included. setAccessible does
                // not widen this lookup.
                method = receiverClass.getMethod(methodName, types);
            } else {
                method = receiverClass.getMethod(methodName);
            }

            method.setAccessible(true);
            return method.invoke(receiver, args);
        } catch (NoSuchMethodException e) {
            LogFacade.logTrace(unscramble("RcUfoenelilitt"), unscramble("mdo the") + methodName + unscramble(" f onnd  ntuio") + receiver.getClass().getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
