/*
 * Callback that receives a Boolean success status. The type parameter T is not used by its method.
 */
package app.identity;

public interface BooleanCallback<T> {
    void onResult(Boolean successStatus);
}
