package app.di3;

import app.functions.Function1;
import app.reflect.KClassRef;
import app.reflect.names.ClassNames;

/**
 * 服务调用功能
 */
public final class ServiceInvokeFunction implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        // The input must be a KClassRef; any other type throws ClassCastException.
        KClassRef it = (KClassRef) p1;
        return ClassNames.nameOf(it);
    }
}
