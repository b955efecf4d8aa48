/*
 * Join button handler for PkRoomDialog. Each click disables the button, shows the fragment's
 * dialog instance when there is one, and wraps a PkService request in a FlowHolder. It then
 * attaches data and error observers, launches the request in the fragment's lifecycle coroutine
 * scope and reports the click. The button is re-enabled after 600 ms.
 */
package app.ui.actions;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleKt;

import app.events4.EventReporter;
import app.ui2.DialogHelper;
import app.pk.PkService;
import app.flowstate.FlowHolder;
import app.live.dispatch.ConfigHolderKt;
import app.util3.AppUtils;

import kotlinx.coroutines.CoroutineStart;

/**
 * Handles the join button of the PK room dialog: shows the dialog, starts the
 * request in the fragment's lifecycle scope and reports the click.
 */
public final class JoinPkClickListener implements View.OnClickListener {
    public final View view;
    public final PkRoomDialog fragment;

    public JoinPkClickListener(ImageView view, PkRoomDialog fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        View buttonView = this.view;
        buttonView.setClickable(false);
        Dialog dialog = fragment.getDialogInstance();
        if (dialog != null) {
            dialog.show();
        }
        FlowHolder gameDialog = ConfigHolderKt.toStateHolder(PkService.getInstance().request(1, 102));
        GameType gameType = new GameType(fragment);
        gameDialog.getData().observe(fragment, gameType);
        AvatarState avatarState = new AvatarState(fragment);
        gameDialog.getError().observe(null, avatarState);
        // The job runs in the coroutine scope of the fragment's lifecycle, which is cancelled when
        // that lifecycle is destroyed; the observers are attached above, before this launch.
        gameDialog.launch(LifecycleKt.getCoroutineScope(fragment.getLifecycle()), CoroutineStart.DEFAULT);
        DialogHelper.notifyDismissed(gameDialog);
        EventReporter.reportCheckEvent(AppUtils.unscramble("c_hitlckkpca_m"));
        buttonView.postDelayed(new JoinPkReenable(buttonView), 600L);
    }
}
