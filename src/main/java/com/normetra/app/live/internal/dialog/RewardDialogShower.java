/*
 * Shows a bottom guide dialog as one step of DialogQueue and makes the caller wait until that
 * dialog is dismissed. A cancellable continuation wraps the caller's EntryContinuation. Dismissing
 * the dialog resumes it through ResumeOnDismissListener, and cancelling it dismisses the dialog
 * through DismissDialogOnErrorLambda. If the mode check fails, the user is an interviewee, or
 * isFragmentUsable returns true, no dialog is shown and the continuation resumes at once with
 * false. Mode 2 shows the stream text and market banner; any other accepted mode shows the
 * bullet-chat text and image.
 */
package com.normetra.app.live.internal.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.util3.AppConfig;
import app.util3.DialogFactory;
import app.util3.Logger2;
import apputil.StringsKt;
import app.ui.click.ViewHelper;
import coroutines.CancellableContinuationImpl;
import app.engine.DeviceInfoUtils;
import app.storage.ActivityUtils;
import app.storage.KvStore;
import app.storage.UiUtils;
import app.support.CommonHelpers;

import com.normetra.app.live.R;
import com.normetra.lib.images.InflaterProvider;

public final class RewardDialogShower implements DialogQueue.DialogShower {
    public static final RewardDialogShower INSTANCE = new RewardDialogShower();

    @Override
    public final Object show(final FragmentActivity fragment, Object obj, EntryContinuation entryContinuation) {
        // Wraps the intercepted EntryContinuation; every path below either hands it to the
        // dialog's listeners or resumes it with false.
        final CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl<>(1, DeviceInfoUtils.intercept(entryContinuation));
        cancellableContinuationImpl.initCancellability();
        if (UiUtils.containsInt(AppConfig.getMode(), 1, 2) && !CommonHelpers.isInterviewee()) {
            View inflate = InflaterProvider.getInflater(fragment).inflate(R.layout.toast_info_style, null);
            TextView textView = (TextView) inflate.findViewById(R.id.tip_text);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.header_icon);
            TextView textView2 = (TextView) inflate.findViewById(R.id.hide_footer_toggle);
            TextView textView3 = (TextView) inflate.findViewById(R.id.left_button);
            TextView textView4 = (TextView) inflate.findViewById(R.id.rv_experience_cards);
            // The mode decides which of the two text views is visible: mode 2 hides tip_text and
            // shows left_button, and the other mode does the opposite.
            if (AppConfig.getMode() == 2) {
                textView2.setText(fragment.getString(R.string.need_buy_stream_tip));
                textView3.setText(fragment.getString(R.string.need_buy_stream_content));
                imageView.setImageResource(R.mipmap.market_top_banner);
                UiUtils.setVisibleIfTrue(textView, false);
                UiUtils.setVisibleIfTrue(textView3, true);
            } else {
                textView2.setText(fragment.getString(R.string.pro_and_bullet_tip));
                textView.setText(fragment.getString(R.string.bullet_tip));
                imageView.setImageResource(R.mipmap.bullet_chat_top_img);
                UiUtils.setVisibleIfTrue(textView, true);
                UiUtils.setVisibleIfTrue(textView3, false);
            }
            final Dialog dialog = DialogFactory.createBottomDialog(fragment, inflate, true, 0, false, false, 56);
            dialog.setCanceledOnTouchOutside(true);
            // The rv_experience_cards view gets a GuidePayDismiss action built from the activity
            // and this dialog.
            ViewHelper.setOnClickAction(textView4, new GuidePayDismiss(fragment, dialog));
            // Both links are attached before the dialog can be shown, so a dismiss or a
            // cancellation is never missed.
            dialog.setOnDismissListener(new ResumeOnDismissListener(cancellableContinuationImpl));
            cancellableContinuationImpl.invokeOnCancellation(new DismissDialogOnErrorLambda(dialog));
            if (!ActivityUtils.isFragmentUsable(fragment)) {
                dialog.show();
                String str = StringsKt.unscramble("katde_usaepiytg___cy") + AppConfig.getMode();
                // Records the show time in milliseconds under a key that ends with the current
                // mode number, so for example mode 2 and mode 1 keep separate timestamps.
                KvStore.putValue(new Long(System.currentTimeMillis()), str);
                Logger2.INSTANCE.d(StringsKt.unscramble("xsasDhiUgo-rle"), StringsKt.unscramble("spcao iwtgahdya o l"));
            } else if (cancellableContinuationImpl.isActive()) {
                cancellableContinuationImpl.resumeWith(Boolean.FALSE);
            }
        } else if (cancellableContinuationImpl.isActive()) {
            cancellableContinuationImpl.resumeWith(Boolean.FALSE);
        }
        // Hands back the continuation's result: false when it was already resumed above, otherwise
        // the pending value that the dismiss listener completes later.
        return cancellableContinuationImpl.getResult();
    }
}
