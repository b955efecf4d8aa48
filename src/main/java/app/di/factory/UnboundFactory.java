/*
 * Bean factory whose resolve has no success path: it builds a message from a fixed text, the
 * context scope's id and the definition, and throws IllegalStateException.
 */
package app.di.factory;

import app.text.FieldAppender;
import app.util3.AppUtils;
import org.koin.core.instance.InstanceContext;

/**
 * 不绑定的Beanfactory，解析时总是抛出异常 <br>
 */
public final class UnboundFactory<T> extends BeanFactory<T> {
    @Override
    public final T resolve(InstanceContext koinContext) {
        StringBuilder error = new StringBuilder();
        error.append(AppUtils.unscramble("Sdt f cic fpato ndnoooenenu sr"));
        FieldAppender.append(error, koinContext.getScope().getId(), " in ");
        String string = error.append(definition).toString();
        throw new IllegalStateException(string.toString());
    }

    /**
     * The definition is null, so the message built in resolve prints it as "null".
     */
    protected UnboundFactory() {
        super(null);
    }
}
