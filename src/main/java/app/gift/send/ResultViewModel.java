package app.gift.send;

import androidx.lifecycle.yJ;

import app.base.BaseViewModel;
import app.live.model4.GiftRoundsInfo;

/**
 * DataFetchTask fills dataLive and LoggedFetchTask fills stateLive.
 */
public final class ResultViewModel extends BaseViewModel<GiftRoundsInfo> {
    public final yJ<GiftRoundsInfo> dataLive = new yJ<>();
    public final yJ<GiftRoundsInfo> stateLive = new yJ<>();
}
