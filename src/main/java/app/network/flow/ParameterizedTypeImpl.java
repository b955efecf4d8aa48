/*
 * Minimal ParameterizedType made of one raw class with exactly one type argument and no owner
 * type, for describing a type such as the response type handed to FlowCallAdapter.
 */
package app.network.flow;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class ParameterizedTypeImpl implements ParameterizedType {

    public final Type[] typeArguments;

    public final Type rawType;

    public ParameterizedTypeImpl(Class rawType, Type typeArgument) {
        Type[] types = {typeArgument};
        this.rawType = rawType;
        this.typeArguments = types;
    }

    @Override
    public final Type[] getActualTypeArguments() {
        return typeArguments;
    }

    @Override
    public final Type getOwnerType() {
        // A null owner marks a top-level type rather than a member of another class.
        return null;
    }

    @Override
    public final Type getRawType() {
        return this.rawType;
    }
}
