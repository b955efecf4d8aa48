/*
 * Handles a payment request for an order. It first checks that the SDK has an Application and at
 * least one plugin. It then makes sure a stored value read into DeviceInfoUtils.version exists and
 * validates the order's required fields. Next it collects device facts into an event sent through
 * EventReporter: the install and update times, a stored counter, and which of several packages are
 * installed or answer a given intent. After a plugin and class check and a second event, the order
 * goes one of two ways. A locally registered PayCallback can open a payment activity for result.
 * Otherwise the order is sent as a PayRequest behind a LoadingDialog, with PayResultCallback given
 * the PayHelper that wraps the router listener.
 */
package pay2;

import app.live.dispatch.ConfigHolderKt;

import pay.flow.PaymentFlowActivity;
import app.pay.ui.order.PayOrderActivity;

import app.engine.DeviceInfoUtils;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import app.info.PayDebugLogs;
import app.info.PaySdk;
import app.info.PayRouter;
import app.info.RouterPayListener;

import pay.flow2.PayHelper;
import pay.flow2.PayResultCallback;

import pay.base.PayBase;
import pay.base.PayCallback;

import pay.request.PayRequest;

import payapi.PayProvider;

import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.util.PayRequests;
import com.base.paysdk.pay.util.PaySessionUtil;

import app.identity.DiskCache;
import app.identity.Logger;
import app.identity.PreferenceStore;

import app.util3.AppUtils;

import app.events.EventReporter;

import ui.dialog.LoadingDialog;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Holds no fields, so each pay call works only from its arguments and static SDK state, and
 * separate calls share nothing through this object.
 */
public final class PayProcessor implements PayProvider {

    public PayProcessor() {
        new Logger.LogTag(AppUtils.unscramble("IyPkdSaSP"));
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineScopeKt.CoroutineScope(dispatcher.plus(job));
    }

    @Override
    public final void pay(final AppCompatActivity context, final PayOrder payOrder) {
        PayRouter sdk = PayRouter.INSTANCE;
        Logger.info(PayRouter.TAG, AppUtils.unscramble("sPatiurriDtTobacgnsyeatas \uff1an") + sdk.showToast);
        // Stops with a long toast when PaySdk has no Application or an empty plugin list. The
        // detailed reason is logged only when Logger.isDebug() is true, and PayRouter.reportError
        // is not called on this path.
        if (PaySdk.getApplication() == null || PaySdk.getPlugins().size() < 1) {
            String errorReason = AppUtils.unscramble("sro: ittzwT dniertsoaoskida ioel  rnhEhT is");
            if (Logger.isDebug()) {
                Log.e(PayRouter.TAG.tag, errorReason);
            }
            Toast.makeText(context, AppUtils.unscramble("Td iadsniz oihslkneti.e  it"), Toast.LENGTH_LONG).show();
            return;
        }
        Logger.info(PayRouter.TAG, AppUtils.unscramble("pdy:rareO") + payOrder.describe());
        // The value cached in DeviceInfoUtils.version is used first. When it is null or empty it
        // is loaded from preferences and written back to the cache, even if it is still empty.
        String token = DeviceInfoUtils.version;
        if (token == null || token.length() == 0) {
            token = PreferenceStore.getPreference(PaySdk.getApplication(), AppUtils.unscramble("vodie_srnoec"), null);
            DeviceInfoUtils.version = token;
            if (token == null || token.length() == 0) {
                // Nothing stored yet: reset the session and the disk cache, then store a new value
                PaySessionUtil.clear(PaySdk.getApplication());
                // The cache is emptied in three steps: clearing the lastModified map, zeroing the
                // size counter, and deleting each entry directly inside the directory. listFiles
                // returns null when the directory is missing or unreadable, hence the null check,
                // and File.delete does not remove non-empty subdirectories.
                DiskCache.CacheFolder store = DiskCache.getInstance(PaySdk.getApplication()).folder;
                store.lastModified.clear();
                store.currentSize.set(0L);
                File[] files = store.directory.listFiles();
                if (files != null) {
                    for (File file : files) {
                        file.delete();
                    }
                }
                Application application = PaySdk.getApplication();
                String tokenKey = AppUtils.unscramble("vodie_srnoec");
                // The new value is stored under the same key but is not copied into
                // DeviceInfoUtils.version during this call.
                PreferenceStore.putPreference(application, ConfigHolderKt.formatVersion(AppUtils.unscramble("48..13")), tokenKey);
            }
        }
        // The required fields are checked in order: mid, order id, uid, amount. The first one that
        // TextUtils.isEmpty finds null or zero-length is reported through PayRouter.reportError
        // and ends the payment before any event is sent.
        if (TextUtils.isEmpty(payOrder.getMid())) {
            sdk.reportError(AppUtils.unscramble("Tin mh oeeae. pd cybttmn "));
            return;
        }
        if (TextUtils.isEmpty(payOrder.getOrderId())) {
            sdk.reportError(AppUtils.unscramble("T_rco ym_nbtodtprae  .im ee hend"));
            return;
        }
        if (TextUtils.isEmpty(payOrder.getUid())) {
            sdk.reportError(AppUtils.unscramble("Tin mh oeeae. pd cybttun "));
            return;
        }
        if (TextUtils.isEmpty(payOrder.getPayAmount())) {
            sdk.reportError(AppUtils.unscramble("Tm net toehntpo yc umnaeab. "));
            return;
        }
        Logger.LogTag logTag = PayRequests.errorChannel;
        logTag = PayDebugLogs.logTag;
        String key = AppUtils.unscramble("aenest__smoiipsp");
        // The stored long is divided by 1000 with integer division, so a stored 90500 becomes 90
        // and a missing key gives 0.
        long totalSec = PaySdk.getApplication().getSharedPreferences(AppUtils.unscramble("ape_plipsf_"), Context.MODE_PRIVATE).getLong(key, 0L) / 1000L;
        long updateTime = -1L;
        long firstInstallTime;
        // The first-install and last-update times are read in separate try blocks. A failure in
        // either only prints the stack trace and leaves that time at -1, which is then sent as the
        // string "-1".
        try {
            firstInstallTime = PaySdk.getApplication().getApplicationContext().getPackageManager()
                    .getPackageInfo(PaySdk.getApplication().getPackageName(), 0).firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
            firstInstallTime = -1L;
        }
        String uploadLocalInstalltime = String.valueOf(firstInstallTime);
        try {
            updateTime = PaySdk.getApplication().getPackageManager()
                    .getPackageInfo(PaySdk.getApplication().getPackageName(), 0).lastUpdateTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String uploadLocalUpdatetime = String.valueOf(updateTime);
        String installedFlag = AppUtils.unscramble("0");
        String firstHandlerFlag = AppUtils.unscramble("0");
        String secondHandlerFlag = AppUtils.unscramble("0");
        String thirdHandlerFlag = AppUtils.unscramble("0");
        String fourthHandlerFlag = AppUtils.unscramble("0");
        String fifthHandlerFlag = AppUtils.unscramble("0");
        List<String> handlerPackages = new ArrayList<String>();
        Intent intent = new Intent();
        intent.setAction(AppUtils.unscramble("aitanWdniE..VocneItr.odnti"));
        String fileString;
        fileString = AppUtils.unscramble("u/iyap/p:");
        Uri contentUrl = Uri.parse(fileString);
        intent.setData(contentUrl);
        // Only the package names of the activities that can handle this action and data Uri are
        // kept. A package with several matching activities appears more than once, which
        // contains() below tolerates.
        List<ResolveInfo> resolveInfoList = PaySdk.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo info : resolveInfoList) {
            handlerPackages.add(info.activityInfo.packageName);
        }
        // The scan stops at the first match, so installedFlag depends only on whether that one
        // package is present. On recent Android versions getInstalledPackages lists only packages
        // visible to this app.
        List<PackageInfo> packageInfoList = PaySdk.getApplication().getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packageInfoList.size(); i++) {
            String packageName = packageInfoList.get(i).packageName;
            if (AppUtils.unscramble("nnpe9tem.o.7yta").equals(packageName)) {
                installedFlag = AppUtils.unscramble("1");
                break;
            }
        }
        // Each of the five handler flags is set independently by a contains check, so any number
        // of them can be set. The first flag uses the same package name as the scan above,
        // separating "installed" from "answers the intent".
        fileString = AppUtils.unscramble("nnpe9tem.o.7yta");
        if (handlerPackages.contains(fileString)) {
            firstHandlerFlag = AppUtils.unscramble("1");
        }
        fileString = AppUtils.unscramble("co.opbis.eispugna.egdura..daonlap.smro");
        if (handlerPackages.contains(fileString)) {
            secondHandlerFlag = AppUtils.unscramble("1");
        }
        fileString = AppUtils.unscramble("cheonpoppp.eam.");
        if (handlerPackages.contains(fileString)) {
            thirdHandlerFlag = AppUtils.unscramble("1");
        }
        fileString = AppUtils.unscramble("cyeoipaptm.raml");
        if (handlerPackages.contains(fileString)) {
            fourthHandlerFlag = AppUtils.unscramble("1");
        }
        fileString = AppUtils.unscramble("craaifrdmhre..ncodeeog");
        if (handlerPackages.contains(fileString)) {
            fifthHandlerFlag = AppUtils.unscramble("1");
        }

        Logger.LogTag channelTag = EventReporter.logger;
        EventReporter reporter = EventReporter.InstanceHolder.instance;
        // After the event name and uid, the arguments alternate between keys and values. This
        // first event carries the order fields, all six flags, the counter in whole units and both
        // package times.
        reporter.submit(
                context,
                AppUtils.unscramble("pcaia_teyv"),
                payOrder.getUid(),
                AppUtils.unscramble("gpi_dyemama_"), payOrder.getMid(),
                AppUtils.unscramble("me__drrdoi"), payOrder.getOrderId(),
                AppUtils.unscramble("udi"), payOrder.getUid(),
                AppUtils.unscramble("atmuno"), payOrder.getPayAmount(),
                AppUtils.unscramble("unit"), payOrder.getUnit(),
                AppUtils.unscramble("phneo"), payOrder.getPhoneNumber(),
                AppUtils.unscramble("carblkllcua_"), payOrder.getCallbackUrl(),
                AppUtils.unscramble("ceh_nnldai"), payOrder.getChannelId(),
                AppUtils.unscramble("o_rarenedm"), payOrder.getOrderName(),
                AppUtils.unscramble("cscekmhu"), payOrder.getChecksum(),
                AppUtils.unscramble("pnl_lidatemst"), installedFlag,
                AppUtils.unscramble("ppseuttidn_llm_ai"), firstHandlerFlag,
                AppUtils.unscramble("gilatpa_deysln"), secondHandlerFlag,
                AppUtils.unscramble("pilptha_deesln"), thirdHandlerFlag,
                AppUtils.unscramble("altd_ltaeesnlrii"), fourthHandlerFlag,
                AppUtils.unscramble("fh_arrsdglctaenileee"), fifthHandlerFlag,
                AppUtils.unscramble("soinsse"), String.valueOf(totalSec),
                AppUtils.unscramble("f_aistmi_ttsrinlel"), uploadLocalInstalltime,
                AppUtils.unscramble("lueeptt__mtaisda"), uploadLocalUpdatetime,
                AppUtils.unscramble("pdmkynaas__"), AppUtils.unscramble("pdsky_a")
        );
        int helperMode = PayHelper.DEFAULT_CODE;
        // Every registered channel has to be available and the required classes have to be present
        String checkError = null;
        // The loop stops at the first callback, in any plugin, whose isLoading() is false, and
        // builds the message from that plugin's tag. The two class lookups run only when no
        // callback failed.
        if (PaySdk.getApplication() != null) {
            for (PayBase plugin : PaySdk.getPlugins()) {
                Iterator iterator = plugin.callbacks.entrySet().iterator();
                while (iterator.hasNext()) {
                    PayCallback channel = (PayCallback) ((Map.Entry) iterator.next()).getValue();
                    if (!channel.isLoading()) {
                        checkError = AppUtils.unscramble("nuts p tproo") + plugin.getTag() + AppUtils.unscramble(",aotp clnsc aestue ");
                        break;
                    }
                }
                if (checkError != null) {
                    break;
                }
            }
            if (checkError == null) {
                try {
                    // The second class is looked up only after the first is found, so each missing
                    // class produces its own message.
                    Class.forName(AppUtils.unscramble("ZY4.i3.cu4.mri7dOrP9.VY1.k0DXdm8dJUl.koY_818mm3Y"));
                    try {
                        Class.forName(AppUtils.unscramble("ZY4.iKM6mrmdkq904Y_3.i1.JYud97OPinmSX..1.rBlo8"));
                    } catch (ClassNotFoundException e) {
                        checkError = AppUtils.unscramble("nutNeeccopavanupy   otstr,tspsaai oetPl ");
                    }
                } catch (ClassNotFoundException e) {
                    checkError = AppUtils.unscramble("nutpyeccopiaanupm   oestr,tspslaP oetSl ");
                }
            }
        } else {
            // Reached only if the Application became null after the check at the start of pay.
            checkError = AppUtils.unscramble("Petss lntiarieif ");
        }
        // A failed check is reported, but pay does not return here, so the events and payment
        // steps below still run.
        if (!TextUtils.isEmpty(checkError)) {
            sdk.reportError(checkError);
        }
        // The same activity goes to RouterPayListener both as a strong reference and wrapped in a
        // SoftReference, and that listener is handed to the PayHelper built for this order.
        SoftReference reference = new SoftReference<>(context);
        PayHelper request = new PayHelper(payOrder, new RouterPayListener(sdk, reference, context, payOrder));
        channelTag = EventReporter.logger;
        reporter = EventReporter.InstanceHolder.instance;
        // A second event, carrying the order fields but no device flags, is sent once the helper
        // exists and before the country default and handler lookup.
        reporter.submit(context, AppUtils.unscramble("gantceopgi__fy"), payOrder.getUid(),
                AppUtils.unscramble("gpi_dyemama_"), payOrder.getMid(),
                AppUtils.unscramble("me__drrdoi"), payOrder.getOrderId(),
                AppUtils.unscramble("udi"), payOrder.getUid(),
                AppUtils.unscramble("atmuno"), payOrder.getPayAmount(),
                AppUtils.unscramble("unit"), payOrder.getUnit(),
                AppUtils.unscramble("phneo"), payOrder.getPhoneNumber(),
                AppUtils.unscramble("carblkllcua_"), payOrder.getCallbackUrl(),
                AppUtils.unscramble("ceh_nnldai"), payOrder.getChannelId(),
                AppUtils.unscramble("o_rarenedm"), payOrder.getOrderName(),
                AppUtils.unscramble("cscekmhu"), payOrder.getChecksum(),
                AppUtils.unscramble("pdmkynaas__"), AppUtils.unscramble("pdsky_a"));

        // quietMode captures PayRouter.showToast as it is at this moment and is later passed to
        // the request builder.
        final boolean quietMode = sdk.showToast;
        final String orderId = payOrder.getMid();

        final String country = payOrder.getCountry();
        String payType = payOrder.getPayType();
        // An empty country is given a default before either path, so both the handler path and the
        // request path receive the order with a country set.
        if (TextUtils.isEmpty(country)) {
            payOrder.setCountry(AppUtils.unscramble("in"));
        }
        if (TextUtils.isEmpty(orderId)) {
            request.reportError(AppUtils.unscramble("Pto nyn:upi imacOdgLilol"));
            return;
        }
        // A non-empty pay type is also stored as an extension value, so it travels inside the
        // order object into the activity or the request.
        if (!TextUtils.isEmpty(payType)) {
            payOrder.putExtValue(AppUtils.unscramble("o_tdyr_repeayp"), payType);
        }
        // A locally registered handler takes the payment, otherwise the order goes through a network request
        PayCallback handler = PayHelper.findHandler(payType);
        // onResume is called on every handler found, even when hasHandler then returns false and
        // the request path runs instead.
        if (handler != null) {
            handler.onResume();
            if (PayHelper.hasHandler(payType)) {
                // If the activity behind the SoftReference has been collected, the error is
                // reported and nothing is started.
                Activity activity = (Activity) reference.get();
                if (activity == null) {
                    sdk.reportError(AppUtils.unscramble("asl tlucin "));
                    return;
                }
                Logger.LogTag errorTag = PayRequests.errorChannel;
                // A third event, which adds the pay type, marks the handler path before any
                // activity starts.
                reporter.submit(
                        context,
                        AppUtils.unscramble("ganbte_guto_efsyocdy_ipi_"),
                        payOrder.getUid(),
                        AppUtils.unscramble("gpi_dyemama_"), payOrder.getMid(),
                        AppUtils.unscramble("me__drrdoi"), payOrder.getOrderId(),
                        AppUtils.unscramble("udi"), payOrder.getUid(),
                        AppUtils.unscramble("atmuno"), payOrder.getPayAmount(),
                        AppUtils.unscramble("unit"), payOrder.getUnit(),
                        AppUtils.unscramble("phneo"), payOrder.getPhoneNumber(),
                        AppUtils.unscramble("carblkllcua_"), payOrder.getCallbackUrl(),
                        AppUtils.unscramble("ceh_nnldai"), payOrder.getChannelId(),
                        AppUtils.unscramble("o_rarenedm"), payOrder.getOrderName(),
                        AppUtils.unscramble("cscekmhu"), payOrder.getChecksum(),
                        AppUtils.unscramble("rteuls"), payType,
                        AppUtils.unscramble("pdmkynaas__"), AppUtils.unscramble("pdsky_a")
                );

                // Both branches start for result with request code 152. The type matched by the
                // equals check goes to PaymentFlowActivity, with the order and the code also put
                // in the intent extras. Every other type goes through PayOrderActivity.startPay.
                payOrder.setPayType(payType);
                if (PayHelper.findHandler(payType) != null) {
                    if (AppUtils.unscramble("dialykpenpe_").equals(payType)) {
                        int flowRequestCode = PaymentFlowActivity.PAY_REQUEST_CODE;
                        Intent flowIntent = new Intent(activity, PaymentFlowActivity.class);
                        flowIntent.putExtra(AppUtils.unscramble("pdOyrrae"), payOrder);
                        flowIntent.putExtra(AppUtils.unscramble("rsetqdoeeCu"), 152);
                        activity.startActivityForResult(flowIntent, 152);
                        return;
                    }
                    PayOrderActivity.startPay(activity, payOrder, 152);
                    return;
                }
                // Reached when findHandler returns null for the type on this second lookup
                // although the first lookup found a handler.
                sdk.reportError(AppUtils.unscramble("iyslpny Tli uaeP"));
                return;
            }
        }
        // The dialog is shown only when its context is not a finishing or destroyed activity and
        // it is not already showing. Showing a dialog on a finished activity makes the window
        // manager throw.
        final LoadingDialog dialog = new LoadingDialog(context);
        Context dialogContext = dialog.context;
        if (dialogContext != null) {
            boolean closing = false;
            if (dialogContext instanceof Activity) {
                Activity owner = (Activity) dialogContext;
                closing = owner.isFinishing() || owner.isDestroyed();
            }
            if (!closing) {
                Dialog loading = dialog.dialog;
                if (loading != null && !loading.isShowing()) {
                    loading.show();
                }
            }
        }
        int requestFlags = PayRequest.DEFAULT_TYPE;
        // The builder sends the order. PayResultCallback receives the PayHelper, the loading
        // dialog and the context for handling the result.
        PayRequest.Builder.create(context, payOrder, quietMode, new PayResultCallback(request, dialog, context)).execute();
    }

    /**
     * Does nothing, since pay keeps no request or dialog on this object that could be cancelled.
     */
    @Override
    public final void onCancel() {

    }
}
