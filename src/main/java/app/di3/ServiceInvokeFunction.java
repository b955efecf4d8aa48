package app.di3;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import org.koin.ext.KClassExtKt;

/**
 * 服务调用功能
 */
public final class ServiceInvokeFunction implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        // The input must be a KClass; any other type throws ClassCastException.
        KClass it = (KClass) p1;
        return KClassExtKt.getFullName(it);
    }
}
