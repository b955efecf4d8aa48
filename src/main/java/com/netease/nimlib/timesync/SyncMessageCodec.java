/*
 * Encodes and decodes the three JSON messages of the clock-sync exchange sent over IpcClient, and
 * routes decoded messages to a TimeSyncManager. Each message carries a type field: 0 asks for a
 * sync, 1 opens a session with a client send time, and 2 gives a session its receive time. Each
 * build method writes the keys that handleMessage reads for the same type, so a message from one
 * send method can be read back here. All methods are static synchronized, so encoding and dispatch
 * share one lock on the class.
 */
package com.netease.nimlib.timesync;

import static app.util3.AppUtils.decode;

import com.netease.nimlib.ipc.IpcClient;
import com.netease.nimlib.log.facade.LogFacade;

import org.json.JSONException;
import org.json.JSONObject;

public class SyncMessageCodec {

    public static synchronized boolean handleMessage(TimeSyncManager manager, String jsonStr) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonStr);
            // A missing or non-integer type yields -1, which is rejected before any manager call.
            int type = jsonObject.optInt(decode("KPEY_VPC_ITEYE_TEN"), -1);
            if (type == -1) {
                LogFacade.logVerbose(decode("NiUptstl"),
                        String.format(decode("hepn t lsNE%niddcsyanvvnaeT Iple%epivt et"), jsonStr, type));
                return false;
            }

            // Type 0 needs no session id; requestSync gets no callback, and a forced request also
            // triggers scheduleSync at once.
            if (type == 0) {
                boolean forceSync = jsonObject.optBoolean(decode("KTF_EPERNSEECR_OFYRH_"), false);
                manager.requestSync(null, forceSync);
                if (forceSync) {
                    manager.scheduleSync();
                }
                return true;
            }

            // The int is narrowed to short to match the manager's map keys; a missing id stays -1,
            // and ids that wrap on the cast, such as 40000 becoming -25536, are also refused by
            // the check below.
            short sessionId = (short) jsonObject.optInt(decode("KRORIPLAYCLOE_IOEDTS__"), -1);
            if (sessionId <= -1) {
                LogFacade.logVerbose(decode("NiUptstl"),
                        String.format(decode("hepn av dIteidlEs %t lscrivnNipls%anea"), jsonStr, sessionId));
                return false;
            }

            if (type == 1) {
                long clientSendTime = jsonObject.optLong(decode("KETTEPQSIMUNTR_E_AE_SMYSTE"), -1);
                if (clientSendTime <= -1) {
                    LogFacade.logVerbose(decode("NiUptstl"),
                            String.format(decode("hepn enepa%lc qesiddEstmnsp%SaitrTvNetatmItnie lvs u"), jsonStr, clientSendTime));
                    return false;
                }
                // This only records the send time; the session completes later, after both the
                // server reply and the type 2 receive time have arrived.
                manager.startSession(sessionId, clientSendTime);
                return true;
            }

            if (type == 2) {
                long clientReceiveTime = jsonObject.optLong(decode("KESCDEPS_VMEOEIYE_MRSPTNAEITRE_"), -1);
                if (clientReceiveTime <= -1) {
                    LogFacade.logVerbose(decode("NiUptstl"),
                            String.format(decode("hepn oeeepa%lc sRdtn NvreTmidepiadpse atcitnsIvssnme%ilEv"), jsonStr, clientReceiveTime));
                    return false;
                }
                // Returns what updateSessionTime reports, which is false when no open session has
                // this id.
                manager.updateSessionTime(sessionId, clientReceiveTime);
                return true;
            }

            LogFacade.logVerbose(decode("NiUptstl"), String.format(decode("hepn acnpencett aN tdvhIolmEascs %"), jsonStr));
            return false;
        } catch (JSONException e) {
            e.printStackTrace();
            LogFacade.logVerbose(decode("NiUptstl"), String.format(decode("hepn dItsteacsp%vNlE%n "), jsonStr, e), e);
            return false;
        }
    }

    public static synchronized void sendToggle(boolean forceSync) {
        IpcClient.send(buildToggleJson(forceSync));
    }

    public static synchronized void sendRequest(short sessionId, long clientRequestTime) {
        IpcClient.send(buildRequestJson(sessionId, clientRequestTime));
    }

    public static synchronized void sendReply(short sessionId, long serverResponseTime) {
        IpcClient.send(buildReplyJson(sessionId, serverResponseTime));
    }

    /**
     * If a put fails, the partly filled object is still serialised and sent, and the receiver's
     * type and field checks decide what happens to it.
     */
    private static String buildToggleJson(boolean quickSync) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(decode("KPEY_VPC_ITEYE_TEN"), 0);
            jsonObject.put(decode("KTF_EPERNSEECR_OFYRH_"), quickSync);
        } catch (JSONException e) {
            e.printStackTrace();
            LogFacade.logDebug(decode("NiUptstl"),
                    String.format(decode("iteeoiScopftsnNtsyatOiNrSE HnxctJornJ% Bagpie"), e));
        }
        return jsonObject.toString();
    }


    private static String buildRequestJson(short sessionId, long clientRequestTime) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(decode("KPEY_VPC_ITEYE_TEN"), 1);
            // The short id is written as an int and read back with optInt and a cast, so it keeps
            // its value through the round trip.
            jsonObject.put(decode("KRORIPLAYCLOE_IOEDTS__"), sessionId);
            jsonObject.put(decode("KETTEPQSIMUNTR_E_AE_SMYSTE"), clientRequestTime);
        } catch (JSONException e) {
            e.printStackTrace();
            LogFacade.logDebug(decode("NiUptstl"),
                    String.format(decode("iqSsrtt%OencsJimpSp%utns cstSeJienaEpomteiotNnx eRgs  "), clientRequestTime, e));
        }
        return jsonObject.toString();
    }

    private static String buildReplyJson(short sessionId, long serverResponseTime) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(decode("KPEY_VPC_ITEYE_TEN"), 2);
            jsonObject.put(decode("KRORIPLAYCLOE_IOEDTS__"), sessionId);
            // The reply time is written under the key that handleMessage reads as the client
            // receive time for type 2.
            jsonObject.put(decode("KESCDEPS_VMEOEIYE_MRSPTNAEITRE_"), serverResponseTime);
        } catch (JSONException e) {
            e.printStackTrace();
            LogFacade.logDebug(decode("NiUptstl"),
                    String.format(decode("iseisrtt%Oencneone NtsovSipEoectsJipd   Ris%eapJSsmecmgxRnp"), serverResponseTime, e));
        }
        return jsonObject.toString();
    }

}
