/*
 * One-shot global-layout callback for GameRewardDialogFragment. Unless the activity is finishing,
 * it inflates a reward list dialog, stores it as the fragment's loading dialog, wires the claim
 * view to RewardClaimClickListener, fills a three-column grid with the reward contents, shows the
 * dialog, and reports an event with the room type and mode. Afterwards it unregisters itself from
 * the content view's observer, when one exists, so later layouts of that view do not repeat the
 * work.
 */
package app.live.ui3;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.storage.ActivityUtils;
import app.live.adapter.RewardItemAdapter;
import app.base.LayoutDirDialog;
import app.events4.EventReporter;
import app.util3.AppUtils;
import app.util3.DialogFactory;
import app.util3.Logger2;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.live.RoomModeType;
import com.normetra.app.live.live.base_comm.BaseRoomParams;
import com.normetra.app.live.live.data.PlayGameRewardContentInfo;
import com.normetra.lib.images.InflaterProvider;

import java.util.ArrayList;

public final class RewardListLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final GameRewardDialogFragment fragment;
    public final ArrayList<PlayGameRewardContentInfo> rewardContents;

    public RewardListLayoutListener(GameRewardDialogFragment fragment, ArrayList<PlayGameRewardContentInfo> rewardContents) {
        this.fragment = fragment;
        this.rewardContents = rewardContents;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        GameRewardDialogFragment gameRewardDialogFragment2 = this.fragment;
        // When the activity is finishing no dialog is built, and only the unregister step below
        // runs.
        if (!ActivityUtils.isActivityFinishing(gameRewardDialogFragment2.getContext())) {
            View inflate = InflaterProvider.from(gameRewardDialogFragment2.getContext()).inflate(R.layout.p4f, null);
            // The dialog is stored on the fragment first and read back through getLoadingDialog
            // below before it is shown.
            gameRewardDialogFragment2.setLoadingDialog(DialogFactory.createCenteredDialog(gameRewardDialogFragment2.requireContext(), inflate, false, false, true, false, false, false, 0.0f, 396));
            TextView textView = (TextView) inflate.findViewById(R.id.jh7);
            RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.ith);
            TextView textView2 = (TextView) inflate.findViewById(R.id.jh4);
            TextView textView3 = (TextView) inflate.findViewById(R.id.jh5);
            TextView textView4 = (TextView) inflate.findViewById(R.id.jh6);
            // The claim view is passed as both the first and the second argument, together with
            // the fragment and the three other text views.
            textView.setOnClickListener(new RewardClaimClickListener(textView, textView, gameRewardDialogFragment2, textView2, textView3, textView4));
            // Three columns, so seven rewards, for example, fill two full rows and put one item on
            // a third.
            recyclerView.setLayoutManager(new GridLayoutManager(gameRewardDialogFragment2.requireContext(), 3));
            RewardItemAdapter rewardItemAdapter = new RewardItemAdapter();
            recyclerView.setAdapter(rewardItemAdapter);

            // The rewards captured at construction become the adapter's data.
            rewardItemAdapter.setNewData((java.util.List) this.rewardContents);

            Logger2.INSTANCE.d("WW", AppUtils.unscramble("seerlwvdgeahRaiowcReioD"));

            LayoutDirDialog layoutDirDialog2 = gameRewardDialogFragment2.getLoadingDialog();
            // The destroyed check is separate from the finishing check above, and a null loading
            // dialog is skipped rather than shown.
            if (!ActivityUtils.isActivityDestroyed(gameRewardDialogFragment2.getContext()) && layoutDirDialog2 != null) {
                layoutDirDialog2.show();
            }

            String str = AppUtils.unscramble("srdeorah_ww");
            String str2 = AppUtils.unscramble("");

            BaseRoomParams roomParams3 = gameRewardDialogFragment2.getRoomParams();
            // A room type of -1 is reported when the fragment has no room params. The mode
            // likewise falls back to RoomModeType.MODE_NONE.
            String valueOf2 = String.valueOf(roomParams3 != null ? roomParams3.getRoomType() : -1);
            BaseRoomParams roomParams4 = gameRewardDialogFragment2.getRoomParams();
            EventReporter.reportSixFieldsDefaults(str, str2, null, valueOf2, null,
                    (roomParams4 != null ? Integer.valueOf(roomParams4.getModeType()) : RoomModeType.MODE_NONE).toString(), 20);
        }
        // Runs whether or not the dialog was built. If the content view or its observer is null,
        // the listener stays registered.
        View view = gameRewardDialogFragment2.contentView;

        if (view != null) {
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(this);
            }
        }
    }
}
