/*
 * Handles the user card dialog's callbacks. On the negative action it logs an analytics event.
 * Then it either opens a guide dialog for the card's user or shows a short toast, depending on
 * whether RoomStore currently holds any rooms. Showing the dialog launches LogoutCoroutine for the
 * card. Confirm, cancel and dismiss do nothing.
 */
package app.live.audit;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import com.normetra.app.live.R;
import com.normetra.app.live.internal.dialog.GuideDialogKt;

import kotlin.Lazy;
import coroutines.CoroutineLauncher;
import ui.dialog2.DialogCallback;
import helpers.ListAppender;
import app.log.Logs;
import app.live.model4.LiveUserProfile;
import app.lifecycle.LifecycleScopes;
import store.RoomStore;
import text.IntParser;
import app.analytics2.EventBuilder;
import app.util3.AppResources;
import app.util3.AppUtils;
import app.util3.ToastUtils;

import java.util.Map;

public final class DialogActionHandler implements DialogCallback {
    public final UserCardDialog fragment;

    public DialogActionHandler(UserCardDialog userCardDialog) {
        this.fragment = userCardDialog;
    }

    @Override
    public final void onConfirmed() {
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onNegative() {
        RoomStore roomStore = RoomStore.INSTANCE;
        // Branches on whether RoomStore's rooms map is non-empty. Both branches log the same event
        // name, each with a different parameter value, before acting.
        if (!((Map) RoomStore.rooms.getValue()).isEmpty()) {
            EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("anm_taecoti"));
            eventBuilder.putParam(ListAppender.append("ienitv", eventBuilder, AppUtils.unscramble("scuia_tnbo"), "scbenuse_"), AppUtils.unscramble("card"));
            Logs.Defaults.flush(eventBuilder, false, 3);
            UserCardDialog userCardDialog = this.fragment;
            FragmentActivity requireActivity = userCardDialog.requireActivity();
            LiveUserProfile liveUserProfile = userCardDialog.userCardInfo;
            // A missing profile or nickname falls back to a fixed default, so the dialog always
            // gets a non-null name.
            String nickname = liveUserProfile != null ? liveUserProfile.getNickname() : null;
            if (nickname == null) {
                nickname = AppUtils.unscramble("");
            }
            LiveUserProfile profile = userCardDialog.userCardInfo;
            String userId;
            Long parsed;
            long longValue;
            // The user id is parsed to a long. A missing profile, a missing id or an unparsable id
            // gives 0; for example, "abc" yields 0L.
            if (profile != null && (userId = profile.getUserId()) != null && (parsed = IntParser.parseOrNull(userId)) != null) {
                longValue = parsed;
            } else {
                longValue = 0L;
            }
            GuideDialogKt.showFragmentDialog(requireActivity, nickname, longValue);
            return;
        }

        EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("anm_taecoti"));
        eventBuilder.putParam(ListAppender.append("ieotreiv_rnr", eventBuilder, AppUtils.unscramble("scuia_tnbo"), "scbenuse_"), AppUtils.unscramble("card"));
        Logs.Defaults.flush(eventBuilder, false, 3);
        Lazy mainLooper = ToastUtils.mainLooperLazy;
        // With no rooms, only the toast appears and no dialog opens.
        ToastUtils.showShort(AppResources.getAppString(R.string.t1m));
    }

    @Override
    public final void onShown(Dialog dialog) {
        UserCardDialog userCardDialog = this.fragment;
        // Every time the dialog is shown, a new LogoutCoroutine for this fragment is launched in
        // the scope that LifecycleScopes returns for it.
        CoroutineLauncher.launch(LifecycleScopes.scopeOf(userCardDialog), null, null, new LogoutCoroutine(userCardDialog, null), 3);
    }

    @Override
    public final void onDismissed(Dialog dialog) {
    }
}
