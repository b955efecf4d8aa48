package app.network.flow;

import java.lang.reflect.Type;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import app.network.model.ApiResponse;

import rYo.AY_2;

import sUb.pw_2;

public final class FlowCallAdapter<D> implements sUb.fg<ApiResponse<D>, Flow<?>> {

    public final Type responseType;

    public final AY_2 adapterContext;

    public FlowCallAdapter(ParameterizedTypeImpl responseType, AY_2 adapterContext) {
        this.responseType = responseType;
        this.adapterContext = adapterContext;
    }

    @Override
    public final Type y() {
        return this.responseType;
    }

    @Override
    public final Object ab(pw_2 call) {
        AY_2 adapterContext = this.adapterContext;
        // With a context, ApiCall's flow is moved onto it with flowOn. With none, FlowEmitter
        // suspends on the call's callback instead.
        return adapterContext != null ? FlowKt.flowOn(FlowKt.flow(new ApiCall(call, null)), adapterContext) : FlowKt.flow(new FlowEmitter(call, null));
    }
}
