package app.gift.send;

import androidx.lifecycle.RG;

/**
 * store is not set here, so it stays null until assigned.
 */
public final class LiveStateViewModel extends RG {
    public ChatPagingSource store;
}
