/*
 * Wraps one object used in two roles. As a Glide Encoder, the object is treated as an ArrayPool
 * and an InputStream is copied into a file. As a ProviderFactory, it is treated as the WebView
 * glue factory, and the handlers it returns are wrapped into typed boundary proxies. Which role
 * works depends on the object passed in; calling the other role throws ClassCastException.
 * WebViewProviderLoader builds it from the proxied glue factory.
 */
package webview.compat;

import android.util.Log;
import android.webkit.WebView;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Encoder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import app.util3.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

import util.proxy.ProxyFactory;

public final class BoundaryProviderFactory implements ProviderFactory, Encoder {
    /**
     * Held as Object so the same field can serve both casts below.
     */
    public final Object boundaryFactory;

    public BoundaryProviderFactory(Object boundaryFactory) {
        this.boundaryFactory = boundaryFactory;
    }

    @Override
    public boolean encode(Object data, File file, Options options) {
        InputStream input = (InputStream) data;
        ArrayPool pool = (ArrayPool) this.boundaryFactory;
        // Borrows a 64 KiB buffer from the pool; the finally block returns it whether the copy
        // succeeds or not.
        byte[] buffer = pool.get(65536, byte[].class);
        boolean success = false;
        OutputStream output = null;

        try {
            output = new FileOutputStream(file);
            int read;
            // Each write covers only the bytes just read, so a short final chunk is not padded
            // with stale buffer data.
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            output.close();
            success = true;
        } catch (IOException e) {
            // Failures are logged at debug level only when that tag allows it, and the caller
            // learns of them through the false return value.
            if (Log.isLoggable(AppUtils.unscramble("SmdeoarcnerEt"), 3)) {
                String tag = AppUtils.unscramble("SmdeoarcnerEt");
                Log.d(tag, AppUtils.unscramble("Fdeeao uel  ohpa o eSicnumntttttdOotaeadtr "), e);
            }
        } finally {
            // On the failure path the stream is still closed, and a close error here is ignored so
            // the buffer always goes back to the pool.
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ignored) {
                }
            }

            pool.put(buffer);
        }

        return success;
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        Class<WebViewProviderBoundaryInterface> type = WebViewProviderBoundaryInterface.class;

        // The glue hands back a bare InvocationHandler, and ProxyFactory turns it into the typed
        // boundary interface so callers use normal method calls.
        InvocationHandler handler = ((WebViewProviderFactoryBoundaryInterface) this.boundaryFactory).createWebView(webView);
        return ProxyFactory.createProxy(type, handler);
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        Class<WebkitToCompatConverterBoundaryInterface> type = WebkitToCompatConverterBoundaryInterface.class;

        InvocationHandler handler = ((WebViewProviderFactoryBoundaryInterface) this.boundaryFactory).getWebkitToCompatConverter();
        return ProxyFactory.createProxy(type, handler);
    }

    @Override
    public String[] getSupportedFeatures2() {
        return ((WebViewProviderFactoryBoundaryInterface) boundaryFactory).getSupportedFeatures();
    }
}
