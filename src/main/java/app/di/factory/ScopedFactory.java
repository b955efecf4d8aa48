/*
 * Bean factory that builds its instance on the first resolve and returns the same object
 * afterwards. resolve creates the value inside a lock on this factory, and createInstance returns
 * the stored value once one exists. So even direct createInstance calls reuse the cached value.
 */
package app.di.factory;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.error.InstanceCreationException;
import org.koin.core.instance.InstanceContext;
import app.util3.AppUtils;

/**
 * 缓存单个实例的 BeanFactory：首次解析时创建，之后复用。<br>
 *
 * @param <T> 实例类型
 */
public final class ScopedFactory<T> extends BeanFactory<T> {
    /**
     * Null until the first successful creation; after that it is never reset here.
     */
    public T value;

    @Override
    public final T resolve(InstanceContext koinContext) throws InstanceCreationException {
        // Locking on the factory means two threads resolving at once create the instance only
        // once.
        synchronized (this) {
            if (value == null) {
                value = createInstance(koinContext);
            }
            T result = value;
            // If the definition returned null, value stays null and this throws; the next resolve
            // tries to create it again.
            if (result != null) {
                return result;
            } else {
                throw new IllegalStateException(AppUtils.unscramble("Set to'tviicau nenc t gndrlseenrnlcaeudealr u").toString());
            }
        }
    }

    @Override
    public final T createInstance(InstanceContext koinContext) throws InstanceCreationException {
        T result;
        // With no cached value it runs the definition through the base class; otherwise it returns
        // the cached value without running the definition.
        if (value == null) {
            result = super.createInstance(koinContext);
        } else {
            T definition = value;
            if (definition != null) {
                result = definition;
            } else {
                throw new IllegalStateException(AppUtils.unscramble("Set to'tviicau nenc t gndrlseenrnlcaeudealr u").toString());
            }
        }
        return result;
    }

    public ScopedFactory() {
        super(null);
        // 此构造器不可用，调用即抛出
        throw new NullPointerException();
    }

    public ScopedFactory(BeanDefinition<T> definition) {
        super(definition);
    }
}
