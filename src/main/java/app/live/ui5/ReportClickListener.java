/*
 * Handles taps on a text view owned by FansRankFragment. It disables the view, posts room command
 * 8207 with false on the event bus (RoomContentFragment then updates its gift button), records a
 * click analytics event carrying the room id, and re-enables the view after 600 ms.
 */
package app.live.ui5;

import android.view.View;
import android.widget.TextView;

import com.normetra.app.live.live.liveroom.data.LiveRoomInfo;

import app.events5.EventBus;
import app.live.event.RoomCmdEvent;
import app.gift.send.LiveRoomViewModel;
import util.AppUtils;
import app.analytics2.EventBuilder;
import com.normetra.app.live.diagnostics.MessageFilter;
import app.log.Logs;

public final class ReportClickListener implements View.OnClickListener {
    public final View view;
    public final FansRankFragment owner;

    public ReportClickListener(TextView target, FansRankFragment panel) {
        this.view = target;
        this.owner = panel;
    }

    @Override
    public final void onClick(View view) {
        View target = this.view;
        target.setClickable(false);

        EventBus eventBus = EventBus.INSTANCE;
        // Posted before the analytics work, so the gift button update happens even if building the
        // event fails.
        EventBus.post(new RoomCmdEvent(8207, Boolean.valueOf(false)));

        String action = AppUtils.unscramble("clcki");
        LiveRoomViewModel viewModelTmp = owner.viewModel;
        if (viewModelTmp == null) viewModelTmp = null;
        LiveRoomInfo data = viewModelTmp.getRoomInfo().getValue();
        // The room id is -1 while the room info has no value yet, and it is sent as a string, for
        // example "-1".
        String ret = String.valueOf(data != null ? data.getRoomId() : -1);
        String valueTmp = AppUtils.unscramble("");
        EventBuilder builder = new EventBuilder(AppUtils.unscramble("lulu_iirp_e_tvess"));
        MessageFilter.putTwoEntries("e_otncneaivt", builder, action, "rymoTeop", ret);
        builder.putParam(AppUtils.unscramble("mtdepo_ye"), valueTmp);
        Logs.Defaults.flush(builder, false, 3);

        target.postDelayed(new ReenableRunnable(target), 600L);
    }
}
