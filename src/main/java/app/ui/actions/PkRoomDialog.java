/*
 * Dialog fragment for a PK room, shown at the bottom of the screen with full height, content width
 * and no dimming. Once its views are bound it wires the join and record image buttons to their
 * click listeners. It reports a show event when ready and closes itself when a main-thread
 * NotifyCmdEvent carries a successful PkStateCmd. DialogLauncher adds it under a fixed tag, or
 * shows the existing fragment with that tag, so repeated calls reuse one instance.
 */
package app.ui.actions;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.base.BaseDialogFragment;
import app.events4.EventReporter;
import org.greenrobot.eventbus.Subscribe;
import app.live.event.NotifyCmdEvent;
import app.util3.AppUtils;
import pk.welrolor.PkStateCmd;

import com.normetra.app.live.R;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Bottom-aligned PK room dialog with the join and record buttons.
 */
@app.events5.Subscribe
public final class PkRoomDialog extends BaseDialogFragment {
    public static final int NO_RESULT = 0;

    @Override
    public final int getLayoutResId() {
        return R.layout.oxd;
    }

    @Override
    public final int getWindowHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public final int getWindowWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public final int getGravity() {
        // 80 is the value of Gravity.BOTTOM.
        return 80;
    }

    @Override
    public final float getDimAmount() {
        return 0f;
    }

    @Override
    public final void onViewReady() {
        EventReporter.reportCheckEvent(AppUtils.unscramble("show"));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Dialog dialog = getDialogInstance();
        // Dismisses the dialog instance if it is still showing when the fragment is destroyed.
        if (dialog != null && dialog.isShowing()) {
            Dialog dialogInstance = getDialogInstance();
            if (dialogInstance != null) dialogInstance.dismiss();
        }
    }

    /**
     * Closes the dialog when a PK state command reports a result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onPKRoomEvent(NotifyCmdEvent event) {
        // Only events with this code are handled; data that is not a PkStateCmd, or whose result
        // is not OK, leaves the dialog open.
        if (event.code == 69636) {
            Object innerData = event.data;
            PkStateCmd pkStateCmd = innerData instanceof PkStateCmd ? (PkStateCmd) innerData : null;
            if (pkStateCmd != null && pkStateCmd.isResultOk()) {
                dismiss();
            }
        }
    }

    @Override
    public final void onViewsBound() {
        View view = this.contentView;
        // A null content view or a missing button leaves that button without a listener.
        if (view != null) {
            ImageView ivJoin = view.findViewById(R.id.ilj);
            if (ivJoin != null) {
                ivJoin.setOnClickListener(new JoinPkClickListener(ivJoin, this));
            }
        }
        View view2 = this.contentView;
        if (view2 != null) {
            ImageView ivRecord = view2.findViewById(R.id.ilk);
            if (ivRecord != null) ivRecord.setOnClickListener(new PkRecordClickListener(ivRecord, this));
        }
    }

    public static final class DialogLauncher {
        public static void showIfAbsent(FragmentActivity host) {
            // Nothing happens for a null, finishing or destroyed host, so no transaction runs on a
            // dead activity.
            if (host != null && !host.isFinishing() && !host.isDestroyed()) {
                FragmentManager manager = host.getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                Fragment existing = manager.findFragmentByTag(AppUtils.unscramble("PmrooDKtgeolaRniE"));
                if (existing != null) {
                    transaction.show(existing);
                } else {
                    transaction.add(new PkRoomDialog(), AppUtils.unscramble("PmrooDKtgeolaRniE"));
                }
                // commitAllowingStateLoss does not throw if the host's state is already saved; the
                // change may then be lost.
                transaction.commitAllowingStateLoss();
            }
        }
    }
}
