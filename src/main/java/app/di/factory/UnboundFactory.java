package app.di.factory;

import app.text.builder.StringFieldAppender;
import app.util3.AppUtils;

/**
 * 不绑定的Beanfactory，解析时总是抛出异常 <br>
 */
public final class UnboundFactory<T> extends BeanFactory<T> {
    @Override
    public final T resolve(AfterCallActionFollowData2 koinContext) {
        StringBuilder error = new StringBuilder();
        error.append(AppUtils.unscramble("Sdt f cic fpato ndnoooenenu sr"));
        StringFieldAppender.append(error, koinContext.target.id, " in ");
        String string = error.append(definition).toString();
        throw new IllegalStateException(string.toString());
    }

    protected UnboundFactory() {
        super(null);
    }
}
