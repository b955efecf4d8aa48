/*
 * Static entry points that send event start, finish and packet notes to EventManager when
 * ClientStatus reports APM enabled, and to EventReporter2 otherwise. handleStatusCode turns
 * logout, unlogin and net-broken status codes into a failed finish whose message names the status.
 * When a context exists, the message also carries the network availability and online flags. Each
 * method catches any Throwable from its routing work and logs it with the call's arguments.
 */
package com.netease.nimlib.report;

import android.content.Context;

import com.netease.nimlib.ClientStatus;
import com.netease.nimlib.NimClient;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.packet.PushPacket;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.support.NetworkUtils;

import static app.util3.AppUtils.unscramble;

import java.util.Locale;

public class ReportDispatcher2 {

    public static void flushPending() {
        try {
            // The APM flag is read on every call, so a start and its finish go to different
            // backends if the flag changes between them.
            if (ClientStatus.isApmEnabled()) {
                EventManager.getInstance().startEvent();
            } else {
                EventReporter2.getInstance().createEvent();
            }
        } catch (Throwable e) {
            LogFacade.logVerbose(unscramble("SvareacnEeMtgnny"), unscramble("sTE5cotv trextker1aecniatpn"), e);
        }
    }

    public static void dispatchState(boolean success, int code) {
        try {
            if (ClientStatus.isApmEnabled()) {
                // This finish variant carries a numeric code, while dispatchStateMessage carries a
                // text message.
                EventManager.getInstance().finishWithCode(success, code);
            } else {
                EventReporter2.getInstance().finishEventCode(success, code);
            }
        } catch (Throwable e) {
            LogFacade.logVerbose(unscramble("SvareacnEeMtgnny"), unscramble("srv1enSstctc,c=a5ts ke sEpcTi  expuionoe") + success + unscramble(",ec = d o") + code, e);
        }
    }

    public static void dispatchStateMessage(boolean success, String message) {
        try {
            if (ClientStatus.isApmEnabled()) {
                EventManager.getInstance().finishEvent(success, message);
            } else {
                EventReporter2.getInstance().finishEvent(success, message);
            }
        } catch (Throwable e) {
            LogFacade.logVerbose(unscramble("SvareacnEeMtgnny"), unscramble("srv1enSstctc,c=a5ts ke sEpcTi  expuionoe") + success + unscramble(",ci rneos=tp di ") + message, e);
        }
    }

    public static boolean handleStatusCode(StatusCode status) {
        // Before initialization no status is handled and false is returned.
        if (!NimClient.isInitialized()) {
            return false;
        }

        String info;
        try {
            // Only these three codes produce a report. Any other status returns false.
            if (status == StatusCode.LOGOUT || status == StatusCode.UNLOGIN || status == StatusCode.NET_BROKEN) {
                // Logout uses a fixed message with no network details.
                if (status == StatusCode.LOGOUT) {
                    info = unscramble("ultiyruncgrs sonuo d eg");
                } else {
                    Context context = NimClient.getContext();
                    // Without a context the message falls back to the status alone.
                    if (context != null) {
                        info = String.format(Locale.ENGLISH, unscramble("ccodgca iAa sonesteintsel%eCtobuyu a:tn  r %vsrdentNek%nsticksbor: n,N inls:e sw,"), status,
                                NetworkUtils.isNetworkAvailable(context), com.netease.nimlib.network.NetworkUtils.isNetworkOnline(context));
                    } else {
                        info = unscramble("ccodg,tila=ekryns,snenc s bionu  xtts ouurent  tn ln") + status;
                    }
                }
                // Always reported as a failure. Returning true tells the caller the status was
                // consumed here.
                dispatchStateMessage(false, info);
                return true;
            } else {
                return false;
            }
        } catch (Throwable e) {
            LogFacade.logVerbose(unscramble("SvareacnEeMtgnny"), unscramble("bnktena=eEeit rnttovpuTxsaorck  e, cs") + status, e);
            // An error while building the message skips the report and returns false.
            return false;
        }
    }

    public static void dispatchPacket(PushPacket packet, int action) {
        try {
            // Packet details are recorded only on the APM path. With APM off this call does
            // nothing.
            if (ClientStatus.isApmEnabled()) {
                EventManager.getInstance().addPacketExtension(packet, action);
            }
        } catch (Throwable e) {
            LogFacade.logVerbose(unscramble("SvareacnEeMtgnny"), unscramble("aaeecorn tTtxdvecmdeEniktpI"), e);
        }
    }

}
