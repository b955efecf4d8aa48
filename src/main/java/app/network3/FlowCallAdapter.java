package app.network3;

import app.api.ApiResult;

import retrofit2.CallAdapter;
import retrofit2.Call;

import app.network.flow.ParameterizedTypeImpl;

import java.lang.reflect.Type;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Each collection of the returned flow runs FetchFlow, which clones the source call for it.
 */
public final class FlowCallAdapter<D> implements CallAdapter<ApiResult<D>, Flow<?>> {
    public final Type responseType;

    public FlowCallAdapter(ParameterizedTypeImpl responseType) {

        this.responseType = responseType;
    }

    @Override
    public final Flow<?> adapt(final Call source) {
        // The completion is null here; the flow builder supplies a real one through create on each
        // collection.
        return FlowKt.flow(new FetchFlow(source, null));
    }

    @Override
    public final Type responseType() {
        return this.responseType;
    }
}
