/*
 * Hosts the PK panels for a room on their own layout. onPreLoad builds the banner, gift-rank,
 * score, result and live-status panels over rootView, and room-info changes are only logged. The
 * view and data setup hooks do nothing.
 */
package app.live.ui5;

import android.util.Log;

import app.live.pk.LiveStatusFragment;
import app.live.pk.PkGiftRankFragment;
import app.live.pk.PkResultPanel;
import app.live.pk.PkRoomBannerFragment;
import app.live.pk.PkScorePanel;
import app.live.room6.PrivateRoomBaseFragment;
import app.util3.StringDecoder2;

import com.normetra.app.live.R;
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo;

public final class PlaceholderFragment extends PrivateRoomBaseFragment {
    @Override
    public final int getLayoutId() {
        return R.layout.ovb;
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void onPreLoad() {
        // Each panel takes rootView, so rootView must already be set when this runs. Only
        // LiveStatusFragment is given an explicit attach() (it is built without autoAttach).
        new PkRoomBannerFragment(rootView, this);
        new PkGiftRankFragment(rootView, this);
        new PkScorePanel(rootView, this);
        new PkResultPanel(rootView, this);
        new LiveStatusFragment(rootView, this).attach();
    }

    @Override
    public final void onRoomInfoChanged(LiveRoomInfo info) {
        // The room info is only written to the debug log and is not otherwise used here.
        Log.d(StringDecoder2.decode("RKFemenMgPmdoooatr"), StringDecoder2.decode("omCeoodInogfRnna=h") + info);
    }

    public static final int ZERO;

    static {
        ZERO = 0;
    }
}
