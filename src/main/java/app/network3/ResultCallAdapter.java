/*
 * A Retrofit adapter that wraps every call in a ResultCall carrying the raw class it was built
 * with. responseType hands back the parameterized type given at construction, which Retrofit uses
 * to convert the body.
 */
package app.network3;

import app.api.ApiResult;

import retrofit2.Call;
import retrofit2.CallAdapter;

import app.network.flow.ParameterizedTypeImpl;

import java.lang.reflect.Type;

public final class ResultCallAdapter implements CallAdapter<ApiResult<?>, Call<app.network3.ApiResult<?>>> {
    public final Type responseType;
    public final Class<?> responseClass;

    public ResultCallAdapter(ParameterizedTypeImpl responseType, Class rawType) {

        this.responseType = responseType;

        this.responseClass = rawType;
    }

    @Override
    public final Call<app.network3.ApiResult<?>> adapt(Call call) {

        return new ResultCall(call, responseClass);
    }

    @Override
    public final Type responseType() {
        return this.responseType;
    }
}
