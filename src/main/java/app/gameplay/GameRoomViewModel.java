/*
 * Holds the observable state shared by the game room screen and its loaders, such as the guess
 * result and the loading flag.
 */
package app.gameplay;

import androidx.lifecycle.ViewModel;

import app.live.items.FooterItem;
import app.livedata.BooleanValue;
import app.livedata.ObservableValue;

import model.PrivateRoomTag;
import model.PrivateRoomTagList;

import kotlin.Pair;

import java.util.LinkedHashSet;
import java.util.List;

public final class GameRoomViewModel extends ViewModel {
    public final BooleanValue loadingState = new BooleanValue(null);
    public final ObservableValue<Pair<Integer, FooterItem>> roomsState = new ObservableValue<>(null);
    /**
     * Insertion-ordered and free of duplicates; GameGuessLoader joins it into its request as it
     * stands when that request is built.
     */
    public final LinkedHashSet selectedUsers = new LinkedHashSet<>();
    public final ObservableValue<List<PrivateRoomTag>> listState = new ObservableValue<>(null);
    public final ObservableValue<Pair<Boolean, PrivateRoomTag>> resultState = new ObservableValue<>(null);
    public int pageIndex;
    public List<PrivateRoomTagList> members;
}
