/*
 * Handles a click by switching on which and casting target to the type that branch needs. Branch 0
 * inflates a full-screen debug dialog and fills a key-value list with the saved uid, build info
 * and version code. It also sets toggles and text fields from PrefStore, KvStore, ServerConfig and
 * UserSession, shows a SHA-1 digest of the app signature, gives each row and field its own click
 * listener, and then shows the dialog. Branch 1 starts a call back to a CallingActivity's caller
 * when that caller has a uid, and it always stops the call sound. The other branches only dismiss
 * the dialog held in target.
 */
package app.ui3;

import app.home.live.ui.pages.tabs.AboutActivity;
import ZXd.f20SZa.e0h0p.n2Re67b_.eQ03Kzfa.call.CallingActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import actions.TextClickListener;
import app.log.Logs;
import app.base.ChildClickListener;
import app.base.DiffListAdapter;
import app.base.ItemActionFunction;
import app.base.LayoutDirDialog;
import app.call.flow.CallHelper;
import app.debug.AnalyticsRowClickListener;
import app.debug.CrashRowClickListener;
import app.debug.DebugDialogs;
import app.debug.DialogDismissListener;
import app.debug.FocusInputClickListener;
import app.debug.ImageClickListener;
import app.debug.ImageToggleClickListener;
import app.debug.ItemClickHandler;
import app.debug.KeyValue;
import app.debug.PreviewClickListener;
import app.debug.RowToggleClickListener;
import app.debug.SettingsClickListener;
import app.debug.ShareClickListener;
import app.debug.TelemetryRowClickListener;
import app.debug.TextPairAdapter;
import app.debug.WebDebugRowClickListener;
import ui.dialog.ConfirmDialog;
import app.config2.CallScene;
import app.analytics2.EventBuilder;
import app.callback3.ActionClickListener;
import fields.FieldClickListener;
import form.input.FormClickHandler;
import input.ClickActionListener;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import nav.ContextClickListener;
import live.call.PermissionResultListener;
import dialog3.TextDialog;
import app.settings2.PrefStore;
import preview.PreviewDialogClickListener;
import app.diagnostics.ServerConfig;
import app.data.UserSession;
import app.storage.KvStore;
import app.ui5.ClickDispatcher;
import app.util3.AppUtils;
import app.util3.DialogFactory;
import app.util3.Logger2;
import app.util3.PackageNameResolver;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.lib.images.InflaterProvider;
import com.netease.nim.base.common.sound.AVChatSoundPlayer;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The value of which picks the branch. 0 builds a debug dialog for an AboutActivity, 1 calls
 * back from a CallingActivity, 2 dismisses a Dialog, 3 a ConfirmDialog, and any other value a
 * TextDialog. target must match, or the cast throws.
 */
public final class DialogClickListener2 implements View.OnClickListener {
    /**
     * Chosen once at construction. Every click on this listener takes the same branch.
     */
    public final int which;
    /**
     * Declared as Object because each branch casts it to a different type, and no type check runs
     * before the cast.
     */
    public final Object target;

    /**
     * Arguments come target first and which second, the reverse of the field order.
     */
    public DialogClickListener2(Object target, int which) {
        this.which = which;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Holds the signature text or its fallback. Only branch 0 assigns it.
        String str9;
        int i = this.which;
        if (i == 0) {
            AboutActivity easterEggActivity = (AboutActivity) this.target;
            DebugDialogs debugDialogs = DebugDialogs.instance;
            // Dereferences the singleton, so a null instance fails here before any view is built.
            debugDialogs.getClass();
            // Inflated with no parent, so the inflater does not apply the root's layout_
            // attributes. Every later findViewById searches this tree.
            View inflate = InflaterProvider.get(easterEggActivity).inflate(R.layout.p7n, null);
            LayoutDirDialog createFullScreenDialog = DialogFactory.createFullScreenDialog(easterEggActivity, inflate);
            createFullScreenDialog.setOnDismissListener(new DialogDismissListener());
            RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.iqz);
            TextPairAdapter textPairAdapter = new TextPairAdapter(null);
            recyclerView.setAdapter(textPairAdapter);
            DiffListAdapter diffListAdapter = textPairAdapter;
            // Each row pairs an unscrambled label with a value. The second row's value is a fixed
            // unscrambled string, not something read at runtime.
            KeyValue keyValue = new KeyValue(AppUtils.unscramble("uid\uff1a"), UserSession.INSTANCE.getSavedUid());
            KeyValue keyValue2 = new KeyValue(AppUtils.unscramble("ren\uff1aralNVeoimase"), AppUtils.unscramble("V1e.e4l.es6ra-"));
            KeyValue keyValue3 = new KeyValue(AppUtils.unscramble("voei\uff1aNsrnmea"), PackageNameResolver.getBuildInfo(easterEggActivity));
            String unscramble2 = AppUtils.unscramble("voei\uff1aCsrndeo");
            PackageManager packageManager = easterEggActivity.getPackageManager();
            int versionCode;
            // Any exception, not only a missing package, leaves the version code at 0. The row
            // then shows "0" instead of the dialog failing to open.
            try {
                versionCode = packageManager.getPackageInfo(easterEggActivity.getPackageName(), 0).versionCode;
            } catch (Exception e) {
                e.printStackTrace();
                versionCode = 0;
            }
            // The four rows appear in this order. The same list instance goes to the adapter and
            // to ItemClickHandler, which receives the long presses.
            ArrayList list = CollectionsKt.arrayListOf(new KeyValue[]{keyValue, keyValue2, keyValue3, new KeyValue(unscramble2, String.valueOf(versionCode))});
            diffListAdapter.submitList(list);
            ItemClickHandler itemClickHandler = new ItemClickHandler(easterEggActivity, list);
            // Reuses a ChildClickListener already stored in the RecyclerView's tag. A new one is
            // built only when the tag is empty.
            ChildClickListener childClickListener = (ChildClickListener) recyclerView.getTag(R.id.krt);
            if (childClickListener == null) {
                childClickListener = new ChildClickListener(recyclerView, true);
            }
            childClickListener.setOnItemLongClick(new ItemActionFunction(itemClickHandler));
            ImageView imageView = (ImageView) inflate.findViewById(R.id.i2u);
            ImageView imageView2 = (ImageView) inflate.findViewById(R.id.i26);
            EditText editText = (EditText) inflate.findViewById(R.id.km4);
            EditText editText2 = (EditText) inflate.findViewById(R.id.kmi);
            EditText editText3 = (EditText) inflate.findViewById(R.id.kmc);
            EditText editText4 = (EditText) inflate.findViewById(R.id.km_);
            EditText editText5 = (EditText) inflate.findViewById(R.id.km5);
            EditText editText6 = (EditText) inflate.findViewById(R.id.kmd);
            TextView textView = (TextView) inflate.findViewById(R.id.jh1);
            ImageView imageView3 = (ImageView) inflate.findViewById(R.id.i2v);
            ImageView imageView4 = (ImageView) inflate.findViewById(R.id.i7d);
            ImageView imageView5 = (ImageView) inflate.findViewById(R.id.i2y);
            ImageView imageView6 = (ImageView) inflate.findViewById(R.id.kwf);
            ImageView imageView7 = (ImageView) inflate.findViewById(R.id.k11);
            ImageView imageView8 = (ImageView) inflate.findViewById(R.id.i2x);
            ImageView imageView9 = (ImageView) inflate.findViewById(R.id.i7f);
            ImageView imageView10 = (ImageView) inflate.findViewById(R.id.kyc);
            Lazy lazy = PrefStore.INSTANCE.getPrefsLazy();
            // Each toggle's selected state mirrors a stored flag. The default passed to getBoolean
            // decides what a key that was never written shows: false for most keys, true for one
            // below.
            imageView.setSelected(PrefStore.INSTANCE.isAdsOn());
            imageView2.setSelected(PrefStore.getPrefs().getBoolean(AppUtils.unscramble("shbracenela_e"), false));
            editText.setText(ServerConfig.getConfigService().getServerUrl());
            editText2.setText(ServerConfig.getConfigService().getApiKey());
            // The stored long is shown in decimal text through String.valueOf.
            editText3.setText(String.valueOf(KvStore.getLong(AppUtils.unscramble("kpi_toe_nmyee"))));
            editText4.setText(ServerConfig.getConfigService().getBackupUrl());
            // When the stored flag is false, the field's current text is written to KvStore under
            // the flag's key. When it is true, the cached config is logged and put into the field.
            if (!KvStore.getStore().decodeBool(AppUtils.unscramble("cuo"))) {
                KvStore.putValue(editText5.getText().toString(), AppUtils.unscramble("cuo"));
            } else {
                String cachedConfig = UserSession.getCachedConfig();
                Logger2 logger22 = Logger2.INSTANCE;
                Logger2.log(AppUtils.unscramble("doa-btqu"), AppUtils.unscramble("erotCe=ggusEa").concat(cachedConfig));
                editText5.setText(cachedConfig);
            }
            editText6.setText(UserSession.getCachedSetting());
            // The label prefix goes in first, and the digest text or its fallback is appended
            // after it.
            StringBuilder sb3 = new StringBuilder();
            sb3.append(AppUtils.unscramble("sh1\uff1aa"));
            Context context = inflate.getContext();
            try {
                // Only the first signature is hashed. With no signatures, an empty array is hashed
                // instead, so the row still shows a digest.
                Signature[] signatureArr = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
                Signature signature;
                byte[] byteArray = (signatureArr == null || (signature = signatureArr[0]) == null) ? null : signature.toByteArray();
                if (byteArray == null) {
                    byteArray = new byte[0];
                }
                // The algorithm name is passed through unscramble. If the platform has no such
                // algorithm, NoSuchAlgorithmException jumps to the fallback below.
                byte[] digest = MessageDigest.getInstance(AppUtils.unscramble("SHA1")).digest(byteArray);
                StringBuffer stringBuffer = new StringBuffer();
                for (byte b : digest) {
                    // Masking with 255 maps the signed byte into 0..255. For example, byte -1
                    // gives "ff" rather than "ffffffff", and byte 10 gives "a", which is
                    // uppercased to "A".
                    String hexString = Integer.toHexString(b & 255);
                    // A fixed locale keeps the uppercase mapping independent of the device
                    // language.
                    Locale locale = Locale.US;
                    String upperCase = hexString.toUpperCase(locale);
                    // A one-digit hex value gets a prefix so every byte takes the same width. In
                    // the example above, "A" is padded this way.
                    if (upperCase.length() == 1) {
                        stringBuffer.append(AppUtils.unscramble("0"));
                    }
                    stringBuffer.append(upperCase);
                    stringBuffer.append(AppUtils.unscramble(":"));
                }
                // Drops the last character of the joined text, which is the end of the separator
                // appended after the final byte.
                String stringBuffer2 = stringBuffer.toString();
                str9 = stringBuffer2.substring(0, stringBuffer2.length() - 1);
            } catch (PackageManager.NameNotFoundException e3) {
                e3.printStackTrace();
                str9 = AppUtils.unscramble("");
            } catch (NoSuchAlgorithmException e4) {
                e4.printStackTrace();
                str9 = AppUtils.unscramble("");
            }
            sb3.append(str9);
            textView.setText(sb3.toString());
            Lazy lazy2 = PrefStore.INSTANCE.getPrefsLazy();
            imageView3.setSelected(PrefStore.getPrefs().getBoolean(AppUtils.unscramble("uoa_eenoelt_bl"), false));
            imageView4.setSelected(PrefStore.isSyncPending());
            imageView5.setSelected(PrefStore.getPrefs().getBoolean(AppUtils.unscramble("ukonet_e_aoeillobdt_"), true));
            // On the first opening the key is absent, so the toggle shows selected and true is
            // stored. Later openings show PrefStore.isSubscribed().
            if (!PrefStore.getPrefs().contains(AppUtils.unscramble("hiaseansel__bm"))) {
                imageView6.setSelected(true);
                PrefStore.getPrefs().putBoolean(AppUtils.unscramble("hiaseansel__bm"), true);
            } else {
                imageView6.setSelected(PrefStore.isSubscribed());
            }
            imageView7.setSelected(PrefStore.isOfflineMode());
            imageView8.setSelected(PrefStore.getPrefs().getBoolean(AppUtils.unscramble("sntbeol_neahrcsee_"), false));
            imageView9.setSelected(PrefStore.getPrefs().getBoolean(AppUtils.unscramble("weeeba_ndl_gbbue"), false));
            imageView10.setSelected(PrefStore.isDebugMode());
            // Looks up views again under new names. Several ids repeat earlier lookups (R.id.i2u,
            // R.id.i26, R.id.km4 and others), so both names point at the same view.
            Context context2 = inflate.getContext();
            TextView textView2 = (TextView) inflate.findViewById(R.id.j2z);
            TextView textView3 = (TextView) inflate.findViewById(R.id.jhy);
            ImageView imageView11 = (ImageView) inflate.findViewById(R.id.ksv);
            TextView textView4 = (TextView) inflate.findViewById(R.id.j4y);
            LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.i82);
            ImageView imageView13 = (ImageView) inflate.findViewById(R.id.i2u);
            LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.i8a);
            ImageView imageView15 = (ImageView) inflate.findViewById(R.id.i26);
            LinearLayout linearLayout3 = (LinearLayout) inflate.findViewById(R.id.i8b);
            ImageView imageView17 = (ImageView) inflate.findViewById(R.id.i2v);
            LinearLayout linearLayout4 = (LinearLayout) inflate.findViewById(R.id.i_u);
            ImageView imageView18 = (ImageView) inflate.findViewById(R.id.i2y);
            LinearLayout linearLayout12 = (LinearLayout) inflate.findViewById(R.id.i84);
            ImageView imageView19 = (ImageView) inflate.findViewById(R.id.k11);
            LinearLayout linearLayout13 = (LinearLayout) inflate.findViewById(R.id.i_r);
            ImageView imageView20 = (ImageView) inflate.findViewById(R.id.kwf);
            LinearLayout linearLayout14 = (LinearLayout) inflate.findViewById(R.id.i8c);
            ImageView imageView21 = (ImageView) inflate.findViewById(R.id.i7d);
            LinearLayout linearLayout15 = (LinearLayout) inflate.findViewById(R.id.i8i);
            ImageView imageView22 = (ImageView) inflate.findViewById(R.id.i7f);
            ImageView imageView23 = (ImageView) inflate.findViewById(R.id.kyc);
            LinearLayout linearLayout16 = (LinearLayout) inflate.findViewById(R.id.i85);
            ImageView imageView24 = (ImageView) inflate.findViewById(R.id.i2x);
            TextView textView5 = (TextView) inflate.findViewById(R.id.j6a);
            EditText editText7 = (EditText) inflate.findViewById(R.id.km_);
            TextView textView6 = (TextView) inflate.findViewById(R.id.jfv);
            EditText editText8 = (EditText) inflate.findViewById(R.id.km4);
            TextView textView7 = (TextView) inflate.findViewById(R.id.jfy);
            EditText editText9 = (EditText) inflate.findViewById(R.id.kmi);
            TextView textView8 = (TextView) inflate.findViewById(R.id.jf0);
            EditText editText10 = (EditText) inflate.findViewById(R.id.km5);
            TextView textView9 = (TextView) inflate.findViewById(R.id.jfx);
            EditText editText11 = (EditText) inflate.findViewById(R.id.kmd);
            TextView textView10 = (TextView) inflate.findViewById(R.id.jfw);
            EditText editText12 = (EditText) inflate.findViewById(R.id.kmc);
            TextView textView11 = (TextView) inflate.findViewById(R.id.jfz);
            // Wires each control to its own listener. The close controls receive the dialog, the
            // edit-field labels receive their EditText, and the toggle rows receive the ImageView
            // they show.
            textView2.setOnClickListener(new ShareClickListener(textView2, context2, debugDialogs));
            imageView11.setOnClickListener(new ClickHandler(createFullScreenDialog, 1));
            textView4.setOnClickListener(new ClickActions(createFullScreenDialog, 1));
            linearLayout.setOnClickListener(new PreviewClickListener(debugDialogs, context2, imageView13));
            imageView13.setOnClickListener(new ImageClickListener(debugDialogs, context2, imageView13));
            linearLayout2.setOnClickListener(new PreviewDialogClickListener(debugDialogs, context2, imageView15, 2));
            linearLayout3.setOnClickListener(new ImageToggleClickListener(debugDialogs, imageView17));
            linearLayout4.setOnClickListener(new SettingsClickListener(0, imageView18, debugDialogs));
            linearLayout12.setOnClickListener(new RowToggleClickListener(linearLayout12, debugDialogs, imageView19));
            linearLayout13.setOnClickListener(new AnalyticsRowClickListener(linearLayout13, debugDialogs, imageView20));
            linearLayout14.setOnClickListener(new TelemetryRowClickListener(linearLayout14, debugDialogs, imageView21));
            linearLayout15.setOnClickListener(new WebDebugRowClickListener(linearLayout15, debugDialogs, imageView22));
            imageView23.setOnClickListener(new CrashRowClickListener(imageView23, debugDialogs, imageView23));
            linearLayout16.setOnClickListener(new ClickDispatcher(1, imageView24, debugDialogs));
            textView3.setOnClickListener(new TextClickListener(textView3, 2));
            textView6.setOnClickListener(new ClickActionListener(editText7, 1));
            textView7.setOnClickListener(new InputClickListener(editText8, 1));
            textView8.setOnClickListener(new FieldClickListener(editText9, 3));
            textView9.setOnClickListener(new ActionClickListener(editText10, 1));
            textView10.setOnClickListener(new FormClickHandler(editText11, 4));
            textView11.setOnClickListener(new FocusInputClickListener(editText12, 0));
            textView5.setOnClickListener(new ContextClickListener(context2, 3));
            // Runs only after every field and listener is set, so no visible control is left
            // without its listener.
            createFullScreenDialog.show();
            Logger2 logger23 = Logger2.INSTANCE;
            Logger2.log(AppUtils.unscramble("doa-btqu"), AppUtils.unscramble("sihlDwagoo"));
            return;
        }
        // Values 2 and 3 and any other value end in a dismiss below. Only 1 falls through to the
        // call-back code.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    ((TextDialog) this.target).dismiss();
                    return;
                } else {
                    ((ConfirmDialog) this.target).dismiss();
                    return;
                }
            }
            ((Dialog) this.target).dismiss();
            return;
        }
        CallingActivity callingActivity = (CallingActivity) this.target;
        UserInfo user = callingActivity.caller;
        String uid = user.getUid();
        // A null or empty uid skips both the event and the call, but the sound is still stopped
        // below.
        if (uid != null && uid.length() != 0) {
            // The event carries the saved uid, the caller's uid and the activity's finishScene
            // code.
            EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("cbdgc_icl_laol_kakclia"));
            eventBuilder.putParam(AppUtils.unscramble("udi"), UserSession.INSTANCE.getSavedUid());
            eventBuilder.putParam(AppUtils.unscramble("ttrdiaeUg"), uid);
            eventBuilder.putParam(AppUtils.unscramble("from"), callingActivity.finishScene.getSceneCode());
            Logs.Defaults.flush(eventBuilder, false, 3);
            // Passes finishScene together with CallScene.CallBack. Permission results come back
            // through a PermissionResultListener bound to the same activity, and the last argument
            // is null.
            CallHelper.startCall(callingActivity, uid, callingActivity.finishScene, CallScene.CallBack, new PermissionResultListener(callingActivity), null);
        }
        // Runs on every branch 1 click, whether or not a call was started.
        AVChatSoundPlayer.instance().stop();
    }
}
