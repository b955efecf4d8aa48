/*
 * Event-bus component holder with one static instance created when the class loads. initComponents
 * builds it by reflection only if the Android SDK is detected. Otherwise, or if anything thrown
 * during construction or the cast, it leaves instance null. Each holder carries a bus config and a
 * NetworkUtils dispatcher set once in the constructor.
 */
package app.eventbus;

import app.bus.EventBusConfig;
import app.bus.impl.DefaultEventBusConfig;
import app.system.util.NetworkUtils;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;

/**
 * 事件总线组件提供者
 */
public abstract class EventBusComponents {
    public static final EventBusComponents instance = initComponents();

    /**
     * 初始化组件提供者
     *
     * @return 组件提供者，不可用或创建失败时为 null
     */
    private static EventBusComponents initComponents() {
        if (org.greenrobot.eventbus.android.AndroidDependenciesDetector.isAndroidSDKAvailable()) {
            try {
                // The public no-argument constructor is used and its result is cast; any Throwable
                // from either step is swallowed and null is returned.
                return (EventBusComponents) AndroidComponentsImpl.class.getConstructor().newInstance();
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    /**
     * 事件总线
     */
    public final EventBusConfig bus;
    /**
     * 投递
     */
    public final NetworkUtils dispatcher;

    /**
     * 事件组件
     *
     * @param bus    事件总线
     * @param dispatcher 投递
     */
    public EventBusComponents(DefaultEventBusConfig bus, NetworkUtils dispatcher) {
        this.bus = bus;
        this.dispatcher = dispatcher;
    }
}
