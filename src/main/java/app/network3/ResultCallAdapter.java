package app.network3;

import app.api.ApiResult;

import app.netcall.Call2;
import retrofit2.CallAdapter;
import app.netcall.HttpCall;

import app.network.flow.ParameterizedTypeImpl;

import java.lang.reflect.Type;

/**
 * Wraps each call as a ResultCall. responseType is what gets deserialized, and responseClass is
 * handed on to ApiCallback.
 */
public final class ResultCallAdapter implements CallAdapter<ApiResult<?>, Call2<CallResult<?>>> {
    public final Type responseType;
    public final Class<?> responseClass;

    public ResultCallAdapter(ParameterizedTypeImpl responseType, Class rawType) {

        this.responseType = responseType;

        this.responseClass = rawType;
    }

    @Override
    public final Object adapt(HttpCall call) {

        // A new wrapper is created per call, so no state is shared between calls.
        Call2<CallResult<?>> resultCall = new ResultCall(call, responseClass);
        return resultCall;
    }

    @Override
    public final Type responseType() {
        return this.responseType;
    }
}
