package app.gift.send;

import androidx.lifecycle.ViewModel;

/**
 * store is not set here, so it stays null until assigned.
 */
public final class LiveStateViewModel extends ViewModel {
    public ChatPagingSource store;
}
