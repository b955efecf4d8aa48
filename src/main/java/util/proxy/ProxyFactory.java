package util.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/**
 * 动态代理工具类
 */
public final class ProxyFactory {

    /**
     * 如果目标为空 返回空
     * 如果目标不为空 反射创建代理 并 强制 转换 为 泛型
     *
     * @param <T> 泛型
     * @param type     类型
     * @param handler 调用处理程序
     * @return 代理的范型 或者 null;
     */
    public static <T> T createProxy(Class<T> type, InvocationHandler handler) {
        // A null handler returns null; type must be an interface, otherwise Proxy.newProxyInstance
        // throws IllegalArgumentException.
        return (handler == null) ? null : type.cast(Proxy.newProxyInstance(ProxyFactory.class.getClassLoader(),
                new Class<?>[]{type}, handler));
    }
}
