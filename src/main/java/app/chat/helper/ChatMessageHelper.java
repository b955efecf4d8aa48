/*
 * Static helpers for chat messages built on the nimlib message types: push content and payload,
 * draft saving, path and type tests, toasts and delayed callbacks. Almost every string constant
 * passes through AppUtils.unscramble first, so comparisons, prefixes and map keys depend on what
 * that returns. getMessageType turns a path into a code of 1, 2 or 3. getMimeTypeForType maps
 * those codes to strings, and isSameMessageType compares them. The class is also a TraceSink whose
 * onSample builds an ordered map of sampled metrics and posts it through PluginHost.
 */
package app.chat.helper;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import app.util3.AppUtils;
import app.util3.KeyCodes;
import app.util3.Logger2;

import app.support.CommonHelpers;
import app.ui.click.DelayedAction;
import app.events.CommonUtils;
import app.game.request.PluginHost;
import app.gaze.AbstractGazeComponent;
import app.gaze.GazeComponent;
import app.feedback.BaseMessage;
import app.feedback.Logger;
import feedback.MonitorConfig;
import feedback.TraceService;
import app.framestats.FrameType;
import app.framestats.ThreadMetric;
import analytics2.DetectResult;
import annotations.ValueWrapper;
import org.acra.ACRA;
import metrics.TraceSink;

import com.normetra.app.live.R;
import com.netease.nim.base.common.NimHelper;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;


import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.BuildersKt;

public final class ChatMessageHelper implements TraceSink {
    public static Application app;

    /**
     * Does nothing when no CustomPushContentProvider is registered. Null or empty push content
     * leaves the message's existing content in place. A non-null payload gets one extra
     * unscrambled key/value pair, is logged, and is then set on the message. str is passed only to
     * getPushPayload.
     */
    public static void applyPushContent(IMMessage iMMessage, String str) {
        CustomPushContentProvider customPushContentProvider = NimUIKitImpl.getCustomPushContentProvider();
        if (customPushContentProvider == null) {
            return;
        }
        String pushContent = customPushContentProvider.getPushContent(iMMessage);
        Map<String, Object> pushPayload = customPushContentProvider.getPushPayload(iMMessage, str);
        if (pushContent != null && pushContent.length() != 0) {
            iMMessage.setPushContent(pushContent);
        }
        if (pushPayload != null) {
            pushPayload.put(AppUtils.unscramble("anciot"), AppUtils.unscramble("chat"));
            Logger2 logger2 = Logger2.instance;
            logger2.d(AppUtils.unscramble("daht-cq"), AppUtils.unscramble("palyo=ad") + pushPayload);
            iMMessage.setPushPayload(pushPayload);
        }
    }

    /**
     * A null closeable is ignored and an IOException from close is swallowed; any other exception
     * still propagates.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Takes the text after the last unscrambled separator and prefixes it with another unscrambled
     * string. With no separator, lastIndexOf gives -1, so i is 0 and the default from the first
     * unscramble call is returned. A null str throws NullPointerException inside the try, which is
     * caught, so the default comes back as well.
     */
    public static String extensionOf(String str) {
        String unscramble = AppUtils.unscramble(".png");
        try {
            int lastIndexOf = str.lastIndexOf(AppUtils.unscramble("/"));
            int i = lastIndexOf + 1;
            if (i > 0) {
                StringBuilder sb = new StringBuilder();
                sb.append(AppUtils.unscramble("."));
                sb.append(str.substring(i));
                return sb.toString();
            }
            return unscramble;
        } catch (Exception e) {
            e.printStackTrace();
            return unscramble;
        }
    }

    /**
     * True only when isInterviewee holds and anyTargetKey matches one of the five codes;
     * anyTargetKey is not called when the first check fails.
     */
    public static boolean isFeatureEnabled() {
        if (CommonHelpers.isInterviewee() && KeyCodes.anyTargetKey(7, 0, 8, 40, 44)) {
            return true;
        }
        return false;
    }

    /**
     * Only the last path segment from File.getName is searched, so a separator inside a directory
     * name has no effect. With a match, the text after it is appended to a fixed unscrambled
     * prefix; with none, a fixed substitute is appended instead. Null or empty input, and any
     * exception, return one fixed unscrambled value.
     */
    public static String getMimeTypeForFile(String str) {
        try {
            if (!TextUtils.isEmpty(str)) {
                String name = new File(str).getName();
                int lastIndexOf = name.lastIndexOf(AppUtils.unscramble("."));
                if (lastIndexOf == -1) {
                    name = AppUtils.unscramble("jpeg");
                } else {
                    name = name.substring(lastIndexOf + 1);
                }
                return AppUtils.unscramble("i/mgea") + name;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return AppUtils.unscramble("i/mpegjgae");
        }
        return AppUtils.unscramble("i/mpegjgae");
    }

    /**
     * Prefixes are tested in order, 2 before 3; null, empty or anything matching neither prefix
     * gives 1.
     */
    public static int getMessageType(String str) {
        if (TextUtils.isEmpty(str)) {
            return 1;
        }
        if (str.startsWith(AppUtils.unscramble("vieod"))) {
            return 2;
        }
        if (str.startsWith(AppUtils.unscramble("auiod"))) {
            return 3;
        }
        return 1;
    }

    /**
     * Same prefix as code 3 in getMessageType, but null yields false rather than a type code.
     */
    public static boolean isAudioPath(String str) {
        if (str != null && str.startsWith(AppUtils.unscramble("auiod"))) {
            return true;
        }
        return false;
    }

    /**
     * Codes 2 and 3 get their own strings; every other int, 1 included, gets the same value
     * getMimeTypeForFile returns for empty input.
     */
    public static String getMimeTypeForType(int i) {
        if (i != 2) {
            if (i != 3) {
                return AppUtils.unscramble("i/mpegjgae");
            }
            return AppUtils.unscramble("a/upoimgde");
        }
        return AppUtils.unscramble("v/d4piome");
    }

    /**
     * Null or empty returns false before any prefix test; otherwise any of four unscrambled
     * prefixes is enough.
     */
    public static boolean isHttpUrl(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        if (str.startsWith(AppUtils.unscramble("http")) || str.startsWith(AppUtils.unscramble("htpst")) || str.startsWith(AppUtils.unscramble("/htpt")) || str.startsWith(AppUtils.unscramble("/shtpt"))) {
            return true;
        }
        return false;
    }

    /**
     * Null or empty input returns false without reaching startsWith.
     */
    public static boolean isLinkPath(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return str.startsWith(AppUtils.unscramble("cno:ett/n/"));
    }

    /**
     * Same prefix as code 2 in getMessageType; null yields false.
     */
    public static boolean isVideoPath(String str) {
        if (str != null && str.startsWith(AppUtils.unscramble("vieod"))) {
            return true;
        }
        return false;
    }

    /**
     * Two null or empty strings count as the same type, since both map to 1, as does an empty
     * string against any path matching neither prefix.
     */
    public static boolean isSameMessageType(String str, String str2) {
        return getMessageType(str) == getMessageType(str2);
    }

    /**
     * GlobalScope ties the coroutine to no lifecycle, so the callback still runs after the caller
     * is gone unless it is cancelled elsewhere.
     */
    public static void postDelayed(long j, TimeUnit timeUnit, kotlin.jvm.functions.Function0<kotlin.Unit> functions) {
        // Wraps the delay, unit and callback in a DelayedAction and passes it on with Dispatchers.Main, the
        // same object ProviderHolder.scheduler holds.
        BuildersKt.launch(GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelayedAction(timeUnit, j, functions, null));
    }

    /**
     * Exact, case-sensitive equals against two unscrambled strings; null and any other value
     * return false.
     */
    public static boolean isGifType(String str) {
        if (str == null || (!str.equals(AppUtils.unscramble("i/afimegg")) && !str.equals(AppUtils.unscramble("i/aFImeGg")))) {
            return false;
        }
        return true;
    }

    /**
     * Case-sensitive endsWith against ten unscrambled suffixes; the first match ends the test, and
     * null or empty returns false.
     */
    public static boolean isImageFile(String str) {
        if (!TextUtils.isEmpty(str) && (str.endsWith(AppUtils.unscramble(".PNG")) || str.endsWith(AppUtils.unscramble(".png")) || str.endsWith(AppUtils.unscramble(".jegp")) || str.endsWith(AppUtils.unscramble(".gif")) || str.endsWith(AppUtils.unscramble(".GIF")) || str.endsWith(AppUtils.unscramble(".jpg")) || str.endsWith(AppUtils.unscramble(".wbpe")) || str.endsWith(AppUtils.unscramble(".WBPE")) || str.endsWith(AppUtils.unscramble(".JEGP")) || str.endsWith(AppUtils.unscramble(".bmp")))) {
            return true;
        }
        return false;
    }

    /**
     * Same prefix order as getMessageType: the code-2 prefix is tested first, then code 3, and
     * everything else, null included, gets the third resource. context must not be null.
     */
    public static String getTypeLabel(Context context, String str) {
        Context applicationContext = context.getApplicationContext();
        if (isVideoPath(str)) {
            return applicationContext.getString(R.string.tof);
        }
        if (isAudioPath(str)) {
            return applicationContext.getString(R.string.tpy);
        }
        return applicationContext.getString(R.string.tne);
    }

    /**
     * Prefix test only; null returns false.
     */
    public static boolean isImageType(String str) {
        if (str != null && str.startsWith(AppUtils.unscramble("imgea"))) {
            return true;
        }
        return false;
    }

    /**
     * Sets draft status and replaces any existing config with a new one whose enableUnreadCount is
     * false, then stores the message locally. If NimHelper returns no MsgService, the message
     * keeps the draft status and config but is not stored.
     */
    public static void saveDraft(IMMessage iMMessage) {
        if (iMMessage == null) {
            return;
        }
        iMMessage.setStatus(MsgStatusEnum.draft);
        CustomMessageConfig customMessageConfig = new CustomMessageConfig();
        customMessageConfig.enableUnreadCount = false;
        iMMessage.setConfig(customMessageConfig);
        MsgService msgService = NimHelper.getService(MsgService.class);
        if (msgService != null) {
            msgService.saveMessageToLocal(iMMessage, false);
        }
    }

    // For objects whose class carries ValueWrapper, returns the value of its first primitive field.
    public static final Object unwrapPrimitive(Object obj) throws IllegalAccessException, NoSuchFieldException {
        // Null, and objects whose class lacks ValueWrapper, come back unchanged.
        if (obj != null) {
            for (Annotation annotation : obj.getClass().getAnnotations()) {
                if (annotation instanceof ValueWrapper) {
                    for (Field field2 : obj.getClass().getDeclaredFields()) {
                        if (field2.getType().isPrimitive()) {
                            String name = field2.getName();
                            // The field is fetched again by name and made accessible so get also
                            // works on private fields.
                            Field declaredField = obj.getClass().getDeclaredField(name);
                            declaredField.setAccessible(true);
                            return declaredField.get(obj);
                        }
                    }
                    // Reached when an annotated class declares no primitive field.
                    throw new NoSuchElementException("Array contains no element matching the predicate.");
                }
            }
            return obj;
        }
        return obj;
    }

    public static final void showToast(Context context, String str) {
        try {
            // A RuntimeException from showing the toast is logged as a warning instead of being
            // thrown.
            Toast.makeText(context, str, Toast.LENGTH_LONG).show();
        } catch (RuntimeException e) {
            // The warning goes under ACRA's log tag with a fixed unscrambled message and the
            // exception attached.
            String str2 = ACRA.LOG_TAG;
            String unscramble = AppUtils.unscramble("C sc tnnsso odroeadlThu at");
            Log.w(str2, unscramble, e);
        }
    }

    /**
     * onBegin, onEnd and flush are empty; only onSample does work for this TraceSink.
     */
    @Override
    public void onBegin() {
    }

    @Override
    public void onEnd() {
    }

    @Override
    public void flush() {
    }

    /**
     * Logs metricValue, then returns quietly unless PluginHost, its TraceService plugin and that
     * plugin's application all exist. frameCount needs an entry for every FrameType ordinal and
     * threadTimeInStateNs one for every ThreadMetric through TOTAL; otherwise
     * ArrayIndexOutOfBoundsException escapes, because only JSONException is caught.
     */
    @Override
    public void onSample(String sourceName, long[] threadTimeInStateNs, int[] frameCount, float memoryStaticInfo, float interactionLatency, float metricValue) {
        Logger logger = Logger.instance;
        logger.i("90585259", "1de0cef6c3a" + metricValue);

        try {
            if (false) {
                throw (JSONException) null;
            }
            PluginHost instance = PluginHost.Companion.getInstance();
            if (instance == null) {
                return;
            }
            AbstractGazeComponent plugin = instance.getPlugin(TraceService.class);
            if (plugin == null) {
                return;
            }
            Application application = plugin.application;
            if (application == null) {
                application = null;
            }
            if (application == null) {
                return;
            }

            // A LinkedHashMap keeps keys in insertion order, and every value is put as a String.
            Map jsonObject = new LinkedHashMap();
            jsonObject.put(AppUtils.unscramble("scnee"), sourceName == null ? AppUtils.unscramble("") : sourceName);
            jsonObject.put(AppUtils.unscramble("fsp"), String.valueOf(metricValue));
            for (FrameType frameType : FrameType.values()) {
                jsonObject.put(FrameType.Companion.keyFor(frameType.name()), String.valueOf(frameCount[frameType.ordinal()]));
            }
            jsonObject.put(AppUtils.unscramble("mniecha"), String.valueOf(BaseMessage.readAppStat(application)));
            jsonObject.put(AppUtils.unscramble("mme"), String.valueOf(BaseMessage.readProcessStat(application)));
            jsonObject.put(AppUtils.unscramble("mr_mfeee"), String.valueOf(BaseMessage.readDeviceStat(application)));
            // The loop stops right after adding TOTAL, so constants declared after it are not
            // added here.
            for (ThreadMetric metric : ThreadMetric.values()) {
                jsonObject.put(metric.name(), String.valueOf(threadTimeInStateNs[metric.ordinal()]));
                if (metric == ThreadMetric.TOTAL) {
                    break;
                }
            }
            // The GPU slot is read only on API level S or newer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                jsonObject.put(AppUtils.unscramble("guodna_uript"), String.valueOf(threadTimeInStateNs[ThreadMetric.GPU.ordinal()]));
            }
            jsonObject.put(AppUtils.unscramble("dcru_poton"), String.valueOf(memoryStaticInfo));
            // Only interactionLatency goes through roundFloat; the other floats are written with
            // String.valueOf as they are.
            jsonObject.put(AppUtils.unscramble("rstee_rfhaer"), String.valueOf(CommonUtils.roundFloat(interactionLatency)));
            // PluginHost is fetched again, and nothing is posted if it is now null.
            if (PluginHost.Companion.getInstance() == null) {
                return;
            }
            String pluginTag = AppUtils.unscramble("t_reyacacarn");
            PluginHost instance2 = PluginHost.Companion.getInstance();
            // A plugin registered under the unscrambled tag is used when found; otherwise a new
            // TraceService with a default MonitorConfig is built.
            GazeComponent component = instance2 == null ? null : instance2.findPluginByTag(AppUtils.unscramble("t_reyacacarn"));
            if (component == null) {
                MonitorConfig config = new MonitorConfig();
                component = new TraceService(config, true);
            }
            // The DetectResult carries code 1537, the tag, the metrics map and the component.
            PluginHost.postToMainThread(new DetectResult(1537, pluginTag, (LinkedHashMap) jsonObject, component), null);
            return;
        } catch (JSONException e) {
            Logger.instance.e("90585259", "b1b2377f38", e);
        }
    }
}
