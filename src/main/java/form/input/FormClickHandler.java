/*
 * Handles clicks from several unrelated screens in one listener. The mode given at construction
 * picks the action and the type the target is cast to, so a mismatched pair throws
 * ClassCastException on click. Mode 0 submits the email payment form and mode 1 submits the
 * selected upload labels. Modes 2 to 6 handle back navigation, clearing chat input, saving debug
 * text and closing dialogs. Any other mode forwards the click to a CaptureLayout's listener.
 */
package form.input;

import pay.email.EmailPayActivity;
import app.home.module.ui.upload.UploadFormPage;
import app.home.module.ui.page.SimplePageActivity;
import app.home.live.ui.pages.profile.ChatInputPanel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.info.PayRecord;
import app.info.PayRouter;
import app.info.PaySdk;
import app.info.PayEvent;

import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.util.PayRequests;
import com.luck.picture.lib.camera.view.CaptureLayout;

import app.identity.DiskCache;
import app.identity.AppHolder;
import app.identity.Logger;

import app.debug.DebugDialogs;

import capture.CaptureClickListener;
import app.live.upload.ChatUploadViewModel;

import app.util3.AppUtils;
import app.util3.ToastUtils;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt;

import androidx.appcompat.app.AppCompatActivity;

import app.events.EventReporter;
import app.analytics2.EventBuilder;
import app.log.Reporter;
import app.log.Logs;
import app.storage.KvStore;
import app.base.LayoutDirDialog;

public final class FormClickHandler implements View.OnClickListener {

    /**
     * Picks the branch in onClick; any value outside 0 to 6 goes to the capture-layout branch.
     */
    public final int mode;
    /**
     * Its runtime type must match what the chosen mode casts it to.
     */
    public final Object target;
    public FormClickHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        int i = this.mode;
        Object target = this.target;
        switch (i) {
            // Reads the payer name and email. If a provider is registered, it records an event,
            // caches both values under keys tied to the order, copies them into the order and
            // starts payment. The form finishes on every path, including when no provider exists.
            case 0: {
                EmailPayActivity form = (EmailPayActivity) target;
                Editable username = form.payerLayout != null ? (form.payerLayout.getEditText() != null ? form.payerLayout.getEditText().getText() : null) : null;
                Editable email = form.emailLayout != null ? (form.emailLayout.getEditText() != null ? form.emailLayout.getEditText().getText() : null) : null;

                StringBuilder message = new StringBuilder();
                message.append("name is ");
                message.append(username);
                message.append(" and email is ");
                message.append(email);
                Logger.debug(EmailPayActivity.logger, message.toString());
                // Only these trimmed copies reach the event, the disk cache and the order; the raw
                // Editables above feed only the debug log.
                String name = StringsKt.trim((CharSequence) String.valueOf(form.payerLayout != null ? (form.payerLayout.getEditText() != null ? form.payerLayout.getEditText().getText() : null) : null)).toString();
                String emailText = StringsKt.trim((CharSequence) String.valueOf(form.emailLayout != null ? (form.emailLayout.getEditText() != null ? form.emailLayout.getEditText().getText() : null) : null)).toString();
                PayEvent singleton = AppHolder.instance.provider;
                if (singleton != null) {
                    // The registered provider is cast to PayRecord, so any other PayEvent
                    // implementation throws here.
                    PayRecord host = (PayRecord) singleton;
                    Logger.debug(PayRouter.TAG, AppUtils.unscramble("fh t niisuCYpnKi"));
                    Activity bindActivity = (Activity) host.activityRef.get();
                    PayRouter manager = host.manager;
                    // When activityRef yields no activity, no payment is tried and the manager
                    // gets an error report instead.
                    if (bindActivity != null) {
                        Context appCtx = PaySdk.getApplication().getApplicationContext();
                        String sessionId = host.sessionId;
                        Logger.LogTag paysdkTag = PayRequests.errorChannel;
                        PayOrder order = host.order;
                        // The event is sent only when both the order and the application context
                        // exist; an empty phone number is replaced before sending.
                        if (order != null && appCtx != null) {
                            String number = order.getPhoneNumber();
                            if (TextUtils.isEmpty(number)) {
                                number = AppUtils.unscramble("");
                            }
                            Logger.LogTag reporterTag = EventReporter.logger;
                            EventReporter reporter = EventReporter.InstanceHolder.instance;
                            String eventName = AppUtils.unscramble("kiyif_nhcs");
                            String signalClass = order.getUid();
                            // Most entries pair a key string with an order field, and the trimmed
                            // name and email end the array.
                            Object[] props = new Object[]{AppUtils.unscramble("gpi_dyemama_"), order.getMid(),
                                    AppUtils.unscramble("me__drrdoi"), order.getOrderId(),
                                    AppUtils.unscramble("udi"), order.getUid(),
                                    AppUtils.unscramble("atmuno"), order.getPayAmount(),
                                    AppUtils.unscramble("unit"), order.getUnit(),
                                    AppUtils.unscramble("phneo"), number,
                                    AppUtils.unscramble("carblkllcua_"), order.getCallbackUrl(),
                                    AppUtils.unscramble("phlayenacn_"), sessionId,
                                    AppUtils.unscramble("ceh_nnldai"), order.getChannelId(),
                                    AppUtils.unscramble("o_rarenedm"), order.getOrderName(),
                                    AppUtils.unscramble("pdmkynaas__"),
                                    AppUtils.unscramble("pdsky_a"), AppUtils.unscramble("uneems_ar"),
                                    AppUtils.unscramble("emila"), name, emailText};
                            reporter.submit(appCtx, eventName, signalClass, props);
                        }

                        // A null order ends the click after the event step, with nothing cached
                        // and no payment started.
                        if (order == null) {
                            form.finish();
                            return;
                        }
                        // Name and email are written to the disk cache under keys built from this
                        // order before the order is updated and payment starts.
                        DiskCache.getInstance(PaySdk.getApplication()).write(PayRouter.buildKey(order, AppUtils.unscramble("kaenye_cmky_")), name);
                        DiskCache.getInstance(PaySdk.getApplication()).write(PayRouter.buildKey(order, AppUtils.unscramble("kmk__eyliecay")), emailText);
                        order.setUserName(name);
                        order.setEmail(emailText);
                        // Payment uses the launcher and request code stored on the record.
                        manager.pay(host.launcher, bindActivity, order, host.requestCode);
                    } else {
                        manager.reportError(AppUtils.unscramble("asl tlucin "));
                    }
                }
                form.finish();
                return;
            }

            // Joins the labels of the selected keys, in the set's iteration order, into one
            // comma-separated string and submits it; with no selection nothing happens. Example:
            // keys a and b with labels "x" and "y" build "x,y,", which becomes "x,y". A key
            // missing from the map contributes "null".
            case 1: {
                UploadFormPage page = (UploadFormPage) target;
                if (page.selectedKeys.size() == 0) {
                    return;
                }

                LinkedHashMap value = (LinkedHashMap) page.labelsByKey.getValue();
                String path = null;
                if (value != null) {
                    StringBuilder joined = new StringBuilder();

                    for (String key : page.selectedKeys) {
                        joined.append((String) value.get(key) + ",");
                    }

                    // The early return for an empty selection means at least one comma was
                    // appended, so this removes exactly the trailing one.
                    joined.deleteCharAt(joined.length() - 1);
                    path = joined.toString();
                }

                if (path != null) {
                    // With progress shown, an empty label string submits nothing. Without it,
                    // every submission is followed by an analytics event carrying the number of
                    // selected keys.
                    if (page.shouldShowProgress()) {
                        if (path.length() > 0) {
                            page.progressDialog.getValue().show();
                            ChatUploadViewModel.submitUploadFormDefault(page.uploadViewModel, null, null, null, path, null, null, null, null, null, null, 32751);
                        }
                    } else {
                        ChatUploadViewModel.submitUploadFormDefault(page.uploadViewModel, null, null, null, path, null, null, null, null, null, null, 32751);
                        EventBuilder event = new EventBuilder(AppUtils.unscramble("ist_txenrne"));
                        event.putParam(AppUtils.unscramble("ieetrtns"), String.valueOf(page.selectedKeys.size()));
                        Logs.Defaults.flush(event, false, 3);
                    }
                }

                return;
            }

            // Goes through the back-pressed dispatcher so registered callbacks get the event
            // before the default back handling.
            case 2: {
                AppCompatActivity activity = (SimplePageActivity) target;
                int flags = SimplePageActivity.flags;
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }

            case 3: {
                ChatInputPanel inputPanel = (ChatInputPanel) target;
                EditText box = inputPanel.contentEditText;
                box.setText(AppUtils.unscramble(""));
                return;
            }

            // Stores the typed text in KvStore under a fixed key and confirms with a long toast
            // that ends with that text.
            case 4: {
                EditText editText = (EditText) target;
                DebugDialogs dialogs = DebugDialogs.instance;
                String inputText = editText.getText().toString();
                KvStore store = KvStore.instance;
                String DEFAULT_AVATAR_KEY = AppUtils.unscramble("lna");
                KvStore.putValue(inputText, DEFAULT_AVATAR_KEY);

                ToastUtils.showLong(AppUtils.unscramble("sag al:ugetne") + inputText);
                return;
            }

            case 5:
                ((LayoutDirDialog) target).cancel();
                return;

            case 6:
                ((Dialog) target).dismiss();
                return;

            // Treats the target as a CaptureLayout and forwards the click to its listener only if
            // one is set.
            default: {
                CaptureLayout captureLayout = (CaptureLayout) target;
                CaptureClickListener btnStateListener = captureLayout.fl;
                if (btnStateListener != null) {
                    btnStateListener.onClick();
                }
                return;
            }
        }
    }
}
