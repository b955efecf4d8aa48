/*
 * Builds NetworkEvent records for detection actions and hands them to ApmFacade. It also forwards
 * raw JSON events to ApmEventConfig after enriching them. In the two-step path,
 * dispatchTaggedExtended stores a started event in the pending map, and dispatchTagDetail later
 * removes it, fills in message, state and stop time, and reports it. dispatchRecord builds and
 * reports a one-shot event whose start and stop times are equal. reportJsonEvent copies selected
 * fields into a map, tags extension entries with current network state, drops events EventFilter
 * matches, and submits the rest with an offset. Failures inside each method body are caught and
 * logged.
 */
package com.netease.nimlib.report;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nimlib.NimClient;
import com.netease.nimlib.apm.ApmFacade;
import com.netease.nimlib.apm.event.ApmEventConfig;
import com.netease.nimlib.apm.model.NetType;
import com.netease.nimlib.biz.BizConfig;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.report.constant.DetectType;
import com.netease.nimlib.report.constant.ReportConstants;
import com.netease.nimlib.report.constant.SendPriority;
import com.netease.nimlib.report.time.ReportTimeUtil;
import com.netease.nimlib.report.extension.NetworkExtension;
import com.netease.nimlib.report.filter.EventFilter;
import com.netease.nimlib.report.model.NetworkEvent;
import com.netease.nimlib.support.NetworkUtils;

import static app.util3.AppUtils.unscramble;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class ImmediateReporter extends ReportDispatcher {

    public static ImmediateReporter getInstance() {
        return SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        private static final ImmediateReporter INSTANCE = new ImmediateReporter();

        public static ImmediateReporter getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Keyed by the action value joined to the caller key. dispatchTaggedExtended adds an entry,
     * and dispatchTagDetail removes it whether the event is reported or ignored.
     */
    private final Map<String, NetworkEvent> pendingEvents = new HashMap<>();

    /**
     * 收集进程数据，但并不会立即上报
     */
    @Override
    public void dispatchTagged(DetectType detail, String key, ReportConstants options) {
        // Same as the extended variant with no extension attached.
        dispatchTaggedExtended(detail, key, options, null);
    }

    @Override
    public void dispatchTaggedExtended(DetectType detail, String key, ReportConstants options, NetworkExtension ext) {
        try {
            // A null action or empty key stores nothing, so the matching dispatchTagDetail will
            // find no entry and report nothing.
            if (detail == null || TextUtils.isEmpty(key)) {
                return;
            }
            NetworkEvent data = new NetworkEvent();
            boolean useNTP = ReportTimeUtil.isNtpEnabled();
            data.setNtpTime(useNTP);
            data.setStartTime(ReportTimeUtil.getTime(useNTP));
            data.setUserId(NimClient.getUserId());
            data.setAction(detail);
            data.setTraceId(BizConfig.getInstance().getTraceId());
            data.setConstants(options);
            // The extension list is created only when an extension is given, and dispatchTagDetail
            // creates it later if it is still missing.
            if (ext != null) {
                List<NetworkExtension> extensions = new ArrayList<>();
                extensions.add(ext);
                data.setExtension(extensions);
            }
            Logger.log(unscramble("Uentgtrvm xoMrtEo tn at=inrnIvseEacla EkeeTadpec") + data.toMap());
            // Joining the action value with the key lets one key be pending under several actions
            // at once. A second start with the same action and key replaces the first, which is
            // then lost.
            String eventKey = detail.getValue() + unscramble("_") + key;
            pendingEvents.put(eventKey, data);
        } catch (Throwable e) {
            LogFacade.logVerbose(unscramble("UentgxoMrtnIEaieepcvnEa"), unscramble(" tktenTvxorntr sEieapctcEa"), e);
        }
    }

    @Override
    public void dispatchTagExtension(DetectType detail, String key, NetworkExtension extension, SendPriority priority) {
        dispatchTagDetail(detail, key, unscramble(""), extension, priority);
    }

    /**
     * 上报收集到的数据
     */
    @Override
    public void dispatchTagDetail(DetectType detail, String key, String message, NetworkExtension ext, SendPriority priority) {
        try {
            // A null priority returns before anything is logged or removed.
            if (detail == null || TextUtils.isEmpty(key) || priority == null) {
                return;
            }
            Logger.log(unscramble("Uentgtaet=cEa rntEonoEaxerketac vpsnvpTi setIM ") + priority);
            // IGNORE discards the pending event without reporting it, so a later finish for the
            // same pair finds nothing.
            if (priority == SendPriority.IGNORE) {
                String eventKey = detail.getValue() + unscramble("_") + key;
                pendingEvents.remove(eventKey);
                return;
            }
            String eventKey = detail.getValue() + unscramble("_") + key;
            NetworkEvent data = pendingEvents.remove(eventKey);
            // A finish with no matching start reports nothing, so this path never creates events
            // on its own.
            if (data == null) {
                return;
            }
            if (data.getAction() == null) {
                data.setAction(detail);
            }
            data.setMessage(message);
            // The priority's code becomes the event's state.
            data.setState(priority.getCode());
            data.setStopTime(ReportTimeUtil.getTime(data.isNtpTime()));
            // The finish-time extension is appended after any start-time extension, so one event
            // can carry two.
            if (ext != null) {
                List<NetworkExtension> extensions = data.getExtension();
                if (extensions == null) {
                    extensions = new ArrayList<>();
                    data.setExtension(extensions);
                }
                extensions.add(ext);
            }
            // Reported under the key the event computes itself, not under the pending-map key.
            ApmFacade.report(data.getEventKey(), data);
        } catch (Throwable e) {
            LogFacade.logVerbose(unscramble("UentgxoMrtnIEaieepcvnEa"), unscramble(" TE psanetkxnvtrccoEtipeo"), e);
        }
    }

    @Override
    public void dispatchEvent(DetectType detail, NetworkExtension extension, SendPriority priority) {
        // Uses the DEFAULT constants when the caller supplies none.
        dispatchRecord(detail, ReportConstants.DEFAULT, extension, priority);
    }

    @Override
    public void dispatchRecord(DetectType detail, ReportConstants options, NetworkExtension extension, SendPriority priority) {
        if (detail == null || priority == null) {
            return;
        }
        try {
            Logger.log(unscramble("UentgeTE eEineoct cvarvaxe atpadstreIrtMnn kr=Eco") + priority);
            if (priority == SendPriority.IGNORE) {
                return;
            }
            NetworkEvent data = new NetworkEvent();
            boolean useNTP = ReportTimeUtil.isNtpEnabled();
            data.setNtpTime(useNTP);
            // One time reading serves as both start and stop, so events from this path have zero
            // length.
            long time = ReportTimeUtil.getTime(useNTP);
            data.setStartTime(time);
            data.setUserId(NimClient.getUserId());
            data.setAction(detail);
            data.setTraceId(BizConfig.getInstance().getTraceId());
            data.setState(priority.getCode());
            data.setStopTime(time);
            data.setConstants(options);
            if (extension != null) {
                List<NetworkExtension> extensions = data.getExtension();
                if (extensions == null) {
                    extensions = new ArrayList<>();
                    data.setExtension(extensions);
                }
                extensions.add(extension);
            }
            ApmFacade.report(data.getEventKey(), data);
        } catch (Throwable e) {
            LogFacade.logVerbose(unscramble("UentgxoMrtnIEaieepcvnEa"), unscramble(" rcncook tcExraedteErniTepv"), e);
        }
    }

    public void reportModel(NetworkEvent data) {
        try {
            ApmFacade.report(data.getEventKey(), data);
        } catch (Throwable e) {
            LogFacade.logVerbose(unscramble("UentgxoMrtnIEaieepcvnEa"), unscramble("rvhtenevxoPnti eEieepccsEu"), e);
        }
    }

    public void reportJsonEvent(JSONObject object) {
        // A null object returns at once, before any logging.
        if (object == null) {
            return;
        }
        try {
            String uid = NimClient.getUserId();
            String taceId = BizConfig.getInstance().getTraceId();

            Map<String, Object> data = new HashMap<>();
            // User id and trace id are left out of the map when null rather than stored as null.
            if (uid != null) {
                data.put(unscramble("ui_ders"), uid);
            }
            if (taceId != null) {
                data.put(unscramble("t_caedri"), taceId);
            }
            String action = object.optString(unscramble("anciot"));
            data.put(unscramble("anciot"), action);
            data.put(unscramble("s_titrteam"), object.optLong(unscramble("s_titrteam")));
            data.put(unscramble("diartnuo"), object.optLong(unscramble("diartnuo")));
            data.put(unscramble("sttea"), object.optInt(unscramble("sttea")));
            // This field is copied only when the source object has it, so an absent value is not
            // turned into a default.
            if (object.has(unscramble("psr_ecsdoi"))) {
                data.put(unscramble("psr_ecsdoi"), object.optString(unscramble("psr_ecsdoi")));
            }
            // A default of -1 marks an absent value. Only non-negative values are copied, and the
            // same value also decides the offset below.
            int assist = object.optInt(unscramble("etscpexne_eivcori"), -1);
            if (assist >= 0) {
                data.put(unscramble("etscpexne_eivcori"), assist);
            }

            long offset = 0; // 符合条件的检测事件使用 10s 偏移量
            // Net and Http detect actions always get a 10000 ms offset. Dig detect gets it only
            // when the assist value is greater than DEFAULT's value. A Dig event whose assist
            // equals that value, or is absent (-1), keeps an offset of 0.
            if (Objects.equals(action, String.valueOf(DetectType.NetDetectAction.getValue()))
                    || Objects.equals(action, String.valueOf(DetectType.HttpDetectAction.getValue()))
                    || (Objects.equals(action, String.valueOf(DetectType.DigDetectAction.getValue())) && assist > ReportConstants.DEFAULT.getValue())) {
                offset = 10000;
            }

            // 保存网络环境和在线状态
            JSONArray extension = object.optJSONArray(unscramble("estnoxnie"));
            JSONArray newExts = null;
            if (extension != null && extension.length() > 0) {
                Context context = NimClient.getContext();
                NetType type = NetType.fromCode(NetworkUtils.getNetworkGeneration(context));
                Boolean online = com.netease.nimlib.network.NetworkUtils.isNetworkOnline(context);
                newExts = new JSONArray();
                // Entries that are not JSON objects are skipped. Each object entry gets the
                // network type, when it is known, and the online flag read once before the loop.
                for (int i = 0; i < extension.length(); i++) {
                    JSONObject e = extension.optJSONObject(i);
                    if (e != null) {
                        if (type != null) {
                            e.put(unscramble("ny_tteep"), type.getCode());
                        }
                        e.put(unscramble("notntceecn_"), online);
                        newExts.put(e);
                    }
                }
            }
            // The extension array is added only when at least one object entry survived.
            if (newExts != null && newExts.length() > 0) {
                data.put(unscramble("estnoxnie"), newExts);
            }

            String key = unscramble("etxopeiscn");
            // A matching filter means the event is only logged and never submitted.
            if (EventFilter.getInstance().matchesAction(key, data)) {
                Logger.log(unscramble("froeveet, tcnn=p  rvtxn=e  oidKiltcpesreEa ym ee") + data);
                return;
            }

            Logger.log(unscramble("rvniaeEtmceg tpe v=nr iSe") + data);
            // The offset computed above travels with the submission. ReportRouter.reportEvent
            // submits with 0 instead.
            ApmEventConfig.getInstance().submit(key, data, offset);
        } catch (Throwable e) {
            LogFacade.logVerbose(unscramble("UentgxoMrtnIEaieepcvnEa"), unscramble("rvhtenevxoPnti eEieepccsEu"), e);
        }
    }

}
