/*
 * Starts a native high-availability environment once per process and tells the caller through a
 * callback when it is done. startEnvironment is synchronized and checks a volatile ready flag
 * first. If the flag is already set, or the native library failed to load, it runs the caller's
 * callback at once. Otherwise it starts the environment with settings built from the cache
 * directory and client id, plus three callbacks. The completion callback sets the flag before
 * running the caller's callback. The exception callback turns each report into JSON and either
 * reports it directly in the main process or wraps it and sends it over IPC.
 */
package com.netease.nimlib.highavailable;

import android.text.TextUtils;

import com.netease.nim.highavailable.HighAvailableEnvironmentSettings;
import com.netease.nim.highavailable.HighAvailableExceptionCallback;
import com.netease.nim.highavailable.HighAvailableLogCallback;
import com.netease.nim.highavailable.HighAvailableObject;
import com.netease.nim.highavailable.HighAvailableVoidCallback;
import com.netease.nimlib.NimClient;
import com.netease.nimlib.ClientStatus;
import com.netease.nimlib.ipc.IpcClient;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.report.MessageReportTracker;
import com.netease.nimlib.time.cache.CacheFiles;
import com.netease.nimlib.time.cache.CacheType;

import app.util3.AppUtils;

import org.json.JSONObject;

public class HighAvailableEnvironment {

    /**
     * Only the completion callback below sets this to true in the shown code; once it is true,
     * later startEnvironment calls return straight away.
     */
    private static volatile boolean environmentReady = false;

    /**
     * Hands back the value it stores, so a caller can use the assignment inline.
     */
    public static boolean setEnvironmentReady(boolean ready) {
        environmentReady = ready;
        return ready;
    }

    public synchronized static void startEnvironment(final HighAvailableVoidCallback callback) {
        if (environmentReady) {
            callback.onCallBack();
            return;
        }
        
        // The context is handed over before the library check and before start.
        HighAvailableObject.setContext(NimClient.getContext());

        // If the library did not load, the caller is still called back so it is not left waiting.
        // The flag stays false, so the next call tries again.
        if (!HighAvailableObject.isLoadLibSuccess()) {
            callback.onCallBack();
            return;
        }
        
        // The same directory-based path is passed for two of the settings fields.
        String dir = CacheFiles.getTypeDirPath(CacheType.HIGH_AVAILABLE);
        String domain = AppUtils.unscramble("img1_");
        HighAvailableObject.startHighAvailableEnvironment(
                new HighAvailableEnvironmentSettings(
                        1, 
                        domain,
                        dir + AppUtils.unscramble("haagiil_elhabv"),
                        dir + AppUtils.unscramble("haagiil_elhabv"),
                        NimClient.getClientId(), 
                        AppUtils.unscramble("9961.2.0"), 
                        92502, 
                        1, 
                        1),
                new HighAvailableLogCallback() {
                    @Override
                    public void onLog(String s) {
                        Logger.logHighAvailable(s);
                    }
                }, new HighAvailableVoidCallback() {
                    @Override
                    public void onCallBack() {
                        // The flag is set before the caller's callback runs, so a startEnvironment
                        // call made from inside that callback returns at once.
                        HighAvailableEnvironment.setEnvironmentReady(true);
                        LogFacade.logInfo(AppUtils.unscramble("HvbjaraeteibaAeilgOhnMgacl"),
                                AppUtils.unscramble("sHvbvmol,agp)ahainakctytAenCSeK an c.(iEnKptrBeroD lCgl=aleAithe") + NimClient.getClientId());
                        if (callback != null) {
                            callback.onCallBack();
                        }
                    }
                },
                new HighAvailableExceptionCallback() {
                    @Override
                    public void onExceptionDataReport(String s) {
                        Logger.logExceptionReport(AppUtils.unscramble("oenRtnEia =ptjnDrxe a ootpocs") + s);
                        // The payload is logged first, even when it is empty; null or empty
                        // payloads then stop here without being parsed.
                        if (TextUtils.isEmpty(s)) {
                            return;
                        }
                        
                        // Throwable is caught so that bad JSON or a failed report or IPC send is
                        // only logged at verbose level and never reaches the native caller.
                        try {
                            if (ClientStatus.isMainProcess()) {
                                MessageReportTracker.getInstance().reportJsonEvent(new JSONObject(s));
                            } else {
                                // Outside the main process the event is forwarded over IPC.
                                JSONObject json = new JSONObject();
                                JSONObject event = new JSONObject(s);

                                // The wrapper carries a type key and the parsed event object under
                                // a second key.
                                json.put(AppUtils.unscramble("eKnetyve"), AppUtils.unscramble("etxopeiscn"));
                                json.put(AppUtils.unscramble("evnte"), event);

                                IpcClient.sendEvent(json.toString());
                            }
                        } catch (Throwable t) {
                            LogFacade.logVerbose(AppUtils.unscramble("HvbjaraeteibaAeilgOhnMgacl"),
                                    AppUtils.unscramble("oenRtocDprxarno peEoirrtaet"), t);
                        }
                    }
                });
    }
}
