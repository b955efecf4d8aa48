/*
 * Handles taps for two screens, chosen by action. For the email input screen it reads the primary
 * and email fields and logs them. When AppSession holds a request context, it reports the order,
 * caches both values in DiskCache under order-scoped keys, copies them into the order and starts
 * TranRouter; the screen then finishes in every case. For MeFragment it looks up the withdraw
 * config and shows its rate description in a centered dialog with a close icon.
 */
package app.login3;

import app.payment.email.EmailInputActivity;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.normetra.app.live.R;
import com.normetra.app.live.internal.dialog.DialogDismissClickListener;
import com.normetra.app.live.internal.dialog.InstanceHolder;
import com.normetra.app.live.lib_commons.model.AnchorConfigData;
import com.normetra.app.live.lib_commons.model.UserConfigData;
import com.normetra.app.live.lib_commons.model.WithDrawConfig;
import com.normetra.lib.images.InflaterProvider;
import com.renvero.yapsdk.yap.model.TranOdr;

import app.live.upload.LiveHomeViewModel;

import app.live.feature.MeFragment;

import app.util3.AppUtils;

import app.util3.DialogFactory;

import app.base.LayoutDirDialog;

import kotlin.text.StringsKt;

import app.lifecycle6.MtpRequestContext;

import app.core3.AppSession;

import app.core3.LogUtils;

import app.pay7.Constants2;
import app.pay7.OrderEventReporter;

import app.payment.SdkManager;

import app.payment.TranRouter;

import app.cache.disk.DiskCache;

import app.report4.ReportClient;

/**
 * One listener serves two screens. The action picks the branch, and the target is cast to that
 * branch's type: 0 the email input screen, 1 MeFragment. A mismatched pair throws
 * ClassCastException.
 */
public final class MultiClickListener implements View.OnClickListener {
    /**
     * Branch selector; values other than 0 and 1 make onClick do nothing.
     */
    public final int action;
    /**
     * Cast inside onClick rather than at construction, so a wrong type fails only on the first
     * tap.
     */
    public final Object target;

    public MultiClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(android.view.View view) {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0:
                EmailInputActivity animator = (EmailInputActivity) obj;
                LogUtils.TruncatedTag truncatedTag = EmailInputActivity.tag;
                // Builds one debug line holding the raw, untrimmed text of both fields between
                // scrambled labels.
                StringBuilder builder = new StringBuilder();
                builder.append(AppUtils.unscramble("niem  as"));
                TextInputLayout textInputLayout = animator.primaryLayout;
                Editable editable = null;
                if (textInputLayout != null) {
                    EditText editText = textInputLayout.getEditText();
                    if (editText != null) {
                        editable = editText.getText();
                    }
                }
                // A missing layout or EditText leaves null here, which StringBuilder appends as
                // the text null.
                builder.append((Object) editable);
                builder.append(AppUtils.unscramble(" e nial  sdaim"));
                TextInputLayout textInputLayout2 = animator.emailLayout;
                Editable emailEditable = null;
                if (textInputLayout2 != null) {
                    EditText editText2 = textInputLayout2.getEditText();
                    emailEditable = editText2 != null ? editText2.getText() : null;
                }
                builder.append((Object) emailEditable);
                LogUtils.logDebug(EmailInputActivity.tag, builder.toString());
                TextInputLayout textInputLayout3 = animator.primaryLayout;
                Editable editable2 = null;
                if (textInputLayout3 != null) {
                    EditText editText3 = textInputLayout3.getEditText();
                    editable2 = editText3 != null ? editText3.getText() : null;
                }
                // The trimmed values are what get reported, cached and set on the order, unlike
                // the raw text logged above.
                String obj2 = StringsKt.trim(String.valueOf(editable2)).toString();
                TextInputLayout textInputLayout4 = animator.emailLayout;
                Editable editable3 = null;
                if (textInputLayout4 != null) {
                    EditText editText4 = textInputLayout4.getEditText();
                    editable3 = editText4 != null ? editText4.getText() : null;
                }
                String obj3 = StringsKt.trim(String.valueOf(editable3)).toString();
                // Without a request context nothing is sent, cached or started, and the screen
                // simply finishes below.
                MtpRequestContext mtpRequestContext = AppSession.INSTANCE.listener;
                if (mtpRequestContext != null) {
                    LogUtils.logDebug(TranRouter.tag, AppUtils.unscramble("fh t niisuCYpnKi"));
                    // When activityRef yields no Activity there is nothing to start the flow from,
                    // so the else branch only shows an error.
                    final Activity activityRef = (Activity) mtpRequestContext.activityRef.get();
                    final TranRouter owner = mtpRequestContext.owner;
                    if (activityRef != null) {
                        Context context = SdkManager.application.getApplicationContext();
                        String sessionId = mtpRequestContext.sessionId;
                        LogUtils.TruncatedTag truncatedTag2 = OrderEventReporter.logger;
                        final TranOdr tranOdr = mtpRequestContext.order;
                        // Reporting needs both the order and an application context. Skipping it
                        // does not skip the caching and start that follow.
                        if (tranOdr != null && context != null) {
                            String phoneNumber = tranOdr.getPhoneNumber();
                            // An empty phone number is replaced by an unscrambled constant, so the
                            // report always carries that field.
                            if (TextUtils.isEmpty(phoneNumber)) {
                                phoneNumber = AppUtils.unscramble("");
                            }
                            // The event is keyed by the order's uid and carries alternating
                            // key/value pairs: mid, order id, uid, amount, unit, phone, callback
                            // URL, sessionId, channel id, order name, a fixed extra pair, then the
                            // trimmed primary and email values.
                            ReportClient.getInstance().send(context, AppUtils.unscramble("kiyif_nhcs"), tranOdr.getUid(), new Object[]{Constants2.midKey, tranOdr.getMid(), Constants2.orderIdKey, tranOdr.getmOdrId(), AppUtils.unscramble("udi"), tranOdr.getUid(), AppUtils.unscramble("atmuno"), tranOdr.getTranAmt(), AppUtils.unscramble("unit"), tranOdr.getUnit(), AppUtils.unscramble("phneo"), phoneNumber, AppUtils.unscramble("carblkllcua_"), tranOdr.getCallbackUrl(), AppUtils.unscramble("phlayenacn_"), sessionId, AppUtils.unscramble("ceh_nnldai"), tranOdr.getChannelId(), Constants2.orderNameKey, tranOdr.getOdrName(), Constants2.extraKey, Constants2.extraValue, AppUtils.unscramble("uneems_ar"), obj2, AppUtils.unscramble("emila"), obj3});
                        }
                        DiskCache b2 = DiskCache.getInstance(SdkManager.application);
                        String unscramble3 = AppUtils.unscramble("kaenye_cmky_");
                        // getClass() throws NullPointerException if owner is null, so it acts as a
                        // null check before the static TranRouter calls.
                        owner.getClass();
                        // Each value is cached under TranRouter.sessionKey for this order, so
                        // different orders get separate entries; the two keys differ only by their
                        // scrambled suffix.
                        b2.put(TranRouter.sessionKey(tranOdr, unscramble3), obj2);
                        DiskCache.getInstance(SdkManager.application).put(TranRouter.sessionKey(tranOdr, AppUtils.unscramble("kmk__eyliecay")), obj3);
                        // The order is updated only after caching, then handed to TranRouter.start
                        // with the context's config and requestCode.
                        tranOdr.setUserName(obj2);
                        tranOdr.setEmail(obj3);
                        TranRouter.start(mtpRequestContext.config, activityRef, tranOdr, mtpRequestContext.requestCode);
                    } else {
                        final String unscramble4 = AppUtils.unscramble("asl tlucin ");
                        owner.getClass();
                        TranRouter.showError(unscramble4);
                    }
                }
                // Reached on every case-0 path, so the email screen closes whether the flow
                // started, failed or had no context.
                animator.finish();
                return;
            case 1:
                MeFragment fragment = (MeFragment) obj;
                int i3 = MeFragment.DEFAULT_ZERO;
                LiveHomeViewModel anchorViewModel = fragment.getAnchorViewModel();
                if (anchorViewModel != null) {
                    AnchorConfigData anchorConfigData = anchorViewModel.anchorConfig.getValue();
                    WithDrawConfig withdrawLimitConfig;
                    // The anchor config wins when it has a withdraw config. Otherwise the user
                    // config is tried, and with neither, no dialog appears.
                    if (anchorConfigData == null || (withdrawLimitConfig = anchorConfigData.getWithDrawConfig()) == null) {
                        UserConfigData userConfigData = anchorViewModel.userConfig.getValue();
                        withdrawLimitConfig = userConfigData != null ? userConfigData.getWithDrawConfig() : null;
                    }
                    if (withdrawLimitConfig != null) {
                        InstanceHolder instanceHolder = InstanceHolder.INSTANCE;
                        Context context2 = view.getContext();
                        String rateDesc = withdrawLimitConfig.getRateDesc();
                        instanceHolder.getClass();
                        // The layout is inflated detached and then wrapped by
                        // DialogFactory.createCenteredDialog before its text is set.
                        View inflate = InflaterProvider.getInflater(context2).inflate(R.layout.p3k, null, false);
                        TextView tvDesc = (TextView) inflate.findViewById(R.id.jct);
                        ImageView ivClose = (ImageView) inflate.findViewById(R.id.kyv);
                        LayoutDirDialog dialog = DialogFactory.createCenteredDialog(context2, inflate, false, false, false, false, false, false, 0.0f, 508);
                        tvDesc.setText(rateDesc);
                        // The close icon gets a DialogDismissClickListener bound to this dialog,
                        // with action 0.
                        ivClose.setOnClickListener(new DialogDismissClickListener(dialog, 0));
                        dialog.show();
                    }
                }
                return;
        }
    }
}
