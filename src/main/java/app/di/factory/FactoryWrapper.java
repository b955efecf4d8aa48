/*
 * Bean factory whose resolve hands every request straight to createInstance, so each lookup runs
 * the definition again and nothing is cached.
 */
package app.di.factory;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.error.InstanceCreationException;
import org.koin.core.instance.InstanceContext;

/**
 * 每次解析都创建新实例的 BeanFactory
 *
 * @param <T> 实例类型
 */
public final class FactoryWrapper<T> extends BeanFactory<T> {
    @Override
    public final T resolve(InstanceContext koinContext) throws InstanceCreationException {
        return createInstance(koinContext);
    }

    public FactoryWrapper(BeanDefinition<T> definition) {
        super(definition);
    }
}
