/*
 * Registry that maps an event key to a list of Observer objects and delivers events to them. a(k)
 * handles register and unregister calls. It accepts only calls whose method or declaring class
 * carries d, with exactly an Observer and a Boolean as arguments. true adds the observer to the
 * map and to c_2; false removes it from the map only. b(k) copies the key's list under its lock
 * and calls onEvent on each copy outside it. Lists are never removed from the map, so a key
 * emptied by unsubscribing still makes b return true.
 */
package com.netease.nimlib.k;

import android.os.Handler;

import com.netease.nimlib.log.facade.a;
import com.netease.nimlib.sdk.Observer;

import app.util3.AppUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class e {
    /**
     * Key-to-observer map. Creating a new list is also synchronized on the map, so two first
     * registrations for one key cannot each put a separate list. Each list is guarded by its own
     * monitor.
     */
    private final Map<String, List<Observer>> a_3 = new ConcurrentHashMap<>();
    /**
     * Built from the handler in the constructor. It receives every subscribe but no unsubscribe.
     */
    private final c_2 b;

    public e(Handler eventHandler) {
        this.b = new c_2(eventHandler);
    }

    /**
     * Returns false, leaving the call unhandled, unless the class or the method carries d and the
     * arguments fit. The class annotation is checked first, then the method's.
     */
    public boolean a(k wrapper) {
        Method method = wrapper.c();
        boolean skipQueue = false;
        Class<?> opClazz = method.getDeclaringClass();
        if (opClazz.getAnnotation(d.class) != null) {
            skipQueue = true;
        } else if (method.getAnnotation(d.class) != null) {
            skipQueue = true;
        }

        if (!skipQueue) {
            return false;
        }

        Object[] args = wrapper.g();
        // The call must have exactly two arguments, Observer then Boolean; any other shape is
        // treated as unhandled.
        if (args == null || args.length != 2 || !(args[0] instanceof Observer) || !(args[1] instanceof Boolean)) {
            return false;
        }

        a.d(AppUtils.unscramble("OvnbreerareMgsa"), AppUtils.unscramble("pssrhr vtobm eoseo: ederc")+wrapper);
        Observer observer = (Observer) args[0];
        boolean subscribe = (Boolean) args[1];

        if (subscribe) {
            a(wrapper.d(), observer);
            b.a(wrapper.d(), observer);
        } else {
            b(wrapper.d(), observer);
        }

        return true;
    }

    /**
     * 事件分发，调用已注册Observer的回调
     *
     * @param request    构造拦截器，记录执行调用的方法以及相关参数
     */
    public boolean b(k request) {
        // The copy lets an observer register or unregister during its callback without a
        // ConcurrentModificationException. request.g()[0] is the payload, so an empty argument
        // array throws.
        String key = request.d();
        List<Observer> registeredObservers = a_3.get(key);
        if (registeredObservers != null) {
            List<Observer> tempArray;
            synchronized (registeredObservers) {
                tempArray = new ArrayList<>(registeredObservers); // Create a copy.
            }
            for (Observer ob : tempArray) {
                ob.onEvent(request.g()[0]);
            }
            return true;
        }
        return false;
    }

    /**
     * An unknown key does nothing and skips a.N. A known key keeps its list in the map even after
     * it becomes empty.
     */
    private void b(String key, Observer observer) {
        List<Observer> registeredObservers = a_3.get(key);
        if (registeredObservers != null) {
            synchronized (registeredObservers) {
                registeredObservers.remove(observer);
            }
            a(false, key);
        }
    }

    private void a(String key, Observer observer) {
        List<Observer> registeredObservers;
        synchronized (a_3) {
            registeredObservers = a_3.get(key);
            if (registeredObservers == null) {
                registeredObservers = new ArrayList<>();
                a_3.put(key, registeredObservers);
            }
        }

        synchronized (registeredObservers) {
            // A duplicate observer returns before a(true, key), so only real additions reach a.N.
            if (!registeredObservers.contains(observer)) {
                registeredObservers.add(observer);
            } else {
                return;
            }
        }
        a(true, key);
    }

    private void a(boolean add, String key) {
        StringBuilder sb = new StringBuilder(AppUtils.unscramble("Ovn egearraMesrb"));
        sb.append(add ? AppUtils.unscramble("add "):AppUtils.unscramble("rev moe")).append(key);
        a.N(sb.toString());
    }
}
