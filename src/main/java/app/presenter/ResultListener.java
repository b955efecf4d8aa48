/*
 * Receives added, observed and removed Result2 items of type T, and status changes with an
 * installed flag.
 */
package app.presenter;

import app.result.Result2;

public interface ResultListener<T> {

    void notifyAdded(Result2<T> item);

    void addObserver(Result2<T> item);

    void removeObserver(Result2<T> item);

    void notifyRemoved(Result2<T> item);

    void onStatusChanged(String status, boolean installed);
}
