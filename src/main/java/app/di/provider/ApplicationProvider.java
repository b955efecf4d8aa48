/*
 * Koin definition function that ignores the scope and parameters and returns the stored Context
 * cast to Application.
 */
package app.di.provider;

import android.app.Application;
import android.content.Context;

import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;

/**
 * 应用提供者
 */
public final class ApplicationProvider implements Function2 {
    public final Context context;

    public ApplicationProvider(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Scope graph = (Scope) p1;
        ParametersHolder params = (ParametersHolder) p2;
        // Throws ClassCastException if the stored context is not the Application instance.
        return (Application) context;
    }
}
