/*
 * Locates the support-library glue inside the installed WebView and exposes it as a lazily
 * created, process-wide ProviderFactory and converter. createFactoryHandler finds the class loader
 * holding WebView's code, calls the glue's static factory method through reflection and returns
 * its InvocationHandler. FactoryHolder runs this once on first access. ConverterHolder builds on
 * FactoryHolder, so touching ConverterHolder initializes both, in that order.
 */
package webview.compat;

import android.os.Build;
import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

import util.proxy.ProxyFactory;

public final class WebViewProviderLoader {
    public WebViewProviderLoader() {
    }

    public static InvocationHandler createFactoryHandler() throws IllegalAccessException, InvocationTargetException, ClassNotFoundException, NoSuchMethodException {
        ClassLoader webViewClassLoader;
        // From Android P the class loader is public API. Earlier releases reach it through the
        // hidden static WebView.getFactory method and take the class loader of its result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            webViewClassLoader = WebView.getWebViewClassLoader();
        } else {
            Method getFactoryMethod;
            Object factory;

            try {
                getFactoryMethod = WebView.class.getDeclaredMethod("getFactory");
                getFactoryMethod.setAccessible(true);
                factory = getFactoryMethod.invoke(null);
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            webViewClassLoader = factory.getClass().getClassLoader();
        }

        // The class is loaded without being initialized; the static invoke below initializes it
        // when called.
        Class<?> SupportLibReflectionUtil = Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, webViewClassLoader);

        Method createMethod = SupportLibReflectionUtil.getDeclaredMethod("createWebViewProviderFactory");

        return (InvocationHandler) createMethod.invoke(null);
    }

    /**
     * Wraps the factory's converter in a ConverterWrapper, whose value field
     * WebResourceErrorAdapter casts back to the converter interface.
     */
    public static final class ConverterHolder {
        public static final ConverterWrapper value;

        static {
            value = new ConverterWrapper(FactoryHolder.value.getWebkitToCompatConverter());
        }
    }

    public static final class FactoryHolder {
        public static final ProviderFactory value;

        static {
            // A missing glue class means the installed WebView has no support library layer
            boolean noLoader = false;
            InvocationHandler handler = null;

            try {
                handler = WebViewProviderLoader.createFactoryHandler();
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e);
            } catch (ClassNotFoundException e) {
                // Any other reflection failure is rethrown and fails class initialization, so
                // later uses of FactoryHolder throw NoClassDefFoundError.
                noLoader = true;
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            }

            if (noLoader) {
                // Without the glue, the factory is a LevelConfigStore instead of a proxied glue
                // factory.
                value = new LevelConfigStore();
            } else {
                Class<WebViewProviderFactoryBoundaryInterface> factoryType = WebViewProviderFactoryBoundaryInterface.class;
                // The raw handler becomes a typed factory proxy before being wrapped, so
                // BoundaryProviderFactory can cast and call it directly.
                Object proxy = ProxyFactory.createProxy(factoryType, handler);
                value = new BoundaryProviderFactory((WebViewProviderFactoryBoundaryInterface) proxy);
            }
        }
    }
}
