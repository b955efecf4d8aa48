/*
 * Supplies an OkHttp event listener, interceptor and DNS resolver for a client, plus a reset
 * method for implementations.
 */
package app.net.client2;

import okhttp3.Dns;
import okhttp3.EventListener;
import okhttp3.Interceptor;

public interface NetworkComponents {

    public EventListener getEventListener();

    public Interceptor getInterceptor();

    public Dns getDns();

    void reset();
}
