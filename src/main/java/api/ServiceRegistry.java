/*
 * Builds the RequestApi Retrofit service once, on the shared HTTP client with a Flow call adapter
 * added, and returns the cached instance after that.
 */
package api;

import app.flow3.FlowCallAdapterFactory;
import app.http.HttpHolder;
import app.net.client.RetrofitBuilder;

import java.util.LinkedHashMap;

public final class ServiceRegistry {
    public static final LinkedHashMap services=new LinkedHashMap();

    /** 基于指定 url 构建 RequestApi 实例并按接口类缓存, 之后的调用直接返回缓存实例 */
    public static final Object getService(String baseUrl){
        LinkedHashMap map=services;
        // Holding the map's lock across both the lookup and the put keeps two first callers from
        // each building a service.
        synchronized(map){
            // The cache key is the interface class, not the URL, so the baseUrl passed to any call
            // after the first is ignored.
            Object o=map.get(RequestApi.class);
            if(o==null){
                RetrofitBuilder builder=new RetrofitBuilder(baseUrl);
                builder.client=HttpHolder.getClient();

                // The adapter factory must be added before create, since the built service takes
                // its adapters from the builder at that point.
                FlowCallAdapterFactory flowCallAdapterFactory=new FlowCallAdapterFactory();
                builder.adapterFactories.add(flowCallAdapterFactory);

                o=builder.create(RequestApi.class);
                map.put(RequestApi.class,o);
            }
            return o;
        }
    }
}
