package app.gift.send;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import app.live.model4.RewardIcon;

import kotlinx.coroutines.flow.Flow;

/**
 * store is not set here, so it stays null until assigned.
 */
public final class LiveStateViewModel extends ViewModel {
    public ChatPagingSource store;

    /**
     * The pages of coins that the seat user userId earned in the room roomId (LiveApi's
     * listIncomeCoins: live_id, mic_uid); each new paging source is kept in store.
     */
    public final Flow<PagingData<RewardIcon>> pagingData(String userId, String roomId) {
        Pager<Integer, RewardIcon> pager = new Pager<>(new PagingConfig(20), null, () -> {
            store = new ChatPagingSource(roomId, userId);
            return store;
        });
        return CachedPagingDataKt.cachedIn(pager.getFlow(), ViewModelKt.getViewModelScope(this));
    }
}
