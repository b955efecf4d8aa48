/*
 * Retrofit CallAdapter that turns a Call of ApiResponse into a Flow of the response data.
 * responseType reports the ParameterizedTypeImpl it was given, which tells Retrofit what body type
 * to convert.
 */
package app.network.flow;

import java.lang.reflect.Type;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import net.sydalor.ApiResponse;

import kotlin.coroutines.CoroutineContext;

import retrofit2.Call;
import retrofit2.CallAdapter;

public final class FlowCallAdapter<D> implements CallAdapter<ApiResponse<D>, Flow<?>> {

    public final Type responseType;

    public final CoroutineContext adapterContext;

    public FlowCallAdapter(ParameterizedTypeImpl responseType, CoroutineContext adapterContext) {
        this.responseType = responseType;
        this.adapterContext = adapterContext;
    }

    @Override
    public final Type responseType() {
        return this.responseType;
    }

    @Override
    public final Flow<?> adapt(Call<ApiResponse<D>> call) {
        CoroutineContext adapterContext = this.adapterContext;
        // With a context, the blocking ApiCall is moved onto that context by flowOn; without one,
        // FlowEmitter enqueues the call asynchronously, so the collector's thread is never
        // blocked.
        return adapterContext != null ? FlowKt.flowOn(FlowKt.flow(new ApiCall(call, null)), adapterContext) : FlowKt.flow(new FlowEmitter(call, null));
    }
}
