/*
 * Holds one observable ChatSession, results, which starts as null until something sets it.
 */
package app.gameplay;

import androidx.lifecycle.ViewModel;

import app.model.ChatSession;
import app.livedata.ObservableValue;

public final class GamePlayViewModel extends ViewModel {
    public final ObservableValue<ChatSession> results;

    public GamePlayViewModel() {
        this.results = new ObservableValue<ChatSession>(null);
    }
}
