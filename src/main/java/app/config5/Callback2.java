/*
 * Generic result callback in which onSuccess receives the typed result and onError receives the
 * failure's Throwable.
 */
package app.config5;

public interface Callback2<DidModel> {

    void onSuccess(DidModel result);

    void onError(Throwable throwable);

}
