/*
 * Koin definition function that ignores the scope and parameters it is given and returns the
 * Context passed to its constructor.
 */
package app.di.provider;

import android.content.Context;

import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;

/**
 * 上下文提供者
 */
public final class ContextProvider implements Function2 {
    public final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Scope graph = (Scope) p1;
        ParametersHolder params = (ParametersHolder) p2;
        // Every call returns the same stored instance.
        return context;
    }
}
