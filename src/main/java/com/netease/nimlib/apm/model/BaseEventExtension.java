/*
 * Base for APM event extension parameters: each instance captures network and process context when
 * it is built, can travel through a Parcel, and is flattened into a map for reporting. The field
 * initializers snapshot foreground history, network infos, link properties and binder-death arrays
 * at construction; attachCurrentNetworkInfo and the setters fill the network fields afterwards.
 * writeToParcel and readFromParcel share one field order, and toMap adds only non-null fields plus
 * the JSON built by getBaseContext.
 */
package com.netease.nimlib.apm.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.netease.nimlib.NimClient;
import com.netease.nimlib.app.AppForegroundWatcherCompat;
import com.netease.nimlib.app.info.TimeSnapshot;
import com.netease.nimlib.apm.json.ForegroundJsonSerializer;
import com.netease.nimlib.ipc.binder.BinderDeathRecorder;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.network.LinkPropertiesManager;
import com.netease.nimlib.network.NetworkManager;
import com.netease.nimlib.network.NetworkStatus;
import com.netease.nimlib.network.model.LinkPropertiesInfo;
import com.netease.nimlib.network.model.NetworkInfo2;
import com.netease.nimlib.report.option.ReportOptions;
import com.netease.nimlib.support.CollectionUtils;
import com.netease.nimlib.support.CommonUtil;
import com.netease.nimlib.support.NetworkUtils;

import app.util3.AppUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * APM事件扩展参数抽象类。
 */
@SuppressWarnings("unchecked")
public abstract class BaseEventExtension implements Parcelable, Serializable {
    private static final String TAG = "BaseEventExtension";
    public static final String KEY_NET_TYPE = "net_type";    // 网络类型
    public static final String KEY_NET_CONNECT = "net_connect";   // 网络连接
    public static final String KEY_NET_VALIDATED = "net_validated"; // 网络数据流是否校验
    public static final String KEY_NET_INTERNET = "net_internet"; // 网络是否联通公网
    public static final String KEY_DETECT_TASK_ID = "detect_task_id"; // 本次诊断流程的ID
    public static final String KEY_BASE_CONTEXT = "base_context"; // 上下文参数key
    public static final String KEY_BASE_CONTEXT_FOREBACKGROUND = "forebackground"; // 前后台状态
    public static final String KEY_BASE_CONTEXT_NETWORK_INFOS = "network_infos"; // 网络状态
    public static final String KEY_BASE_CONTEXT_LINK_PROPERTIES = "link_properties"; // 网络高级状态
    public static final String KEY_BASE_CONTEXT_UI_BINDER_DEAD_EVENTS = "ui_binder_dead_events"; // UI进程Binder断开事件
    public static final String KEY_BASE_CONTEXT_PUSH_BINDER_DEAD_EVENTS = "push_binder_dead_events"; // PUSH进程Binder断开事件

    public static final String KEY_BASE_CONTEXT_FOREBACKGROUND_TIME = "time";
    public static final String KEY_BASE_CONTEXT_FOREBACKGROUND_FOREGROUND = "foreground";

    /**
     * Stays DEFAULT until attachCurrentNetworkInfo, setNetType or readFromParcel replaces it.
     */
    private NetType netType = NetType.DEFAULT;   // NetType 类型枚举
    private Boolean netConnect = null; // 网络是否连接，true:连接，false:断开，null:未知
    /**
     * This flag and the internet flag are set only by attachCurrentNetworkInfo; they are not
     * parceled and take no part in equals, hashCode or isSame.
     */
    private Boolean netCapabilityValidated = null; // 网络数据流是否校验，true:通过，false:未通过，null:未知
    private Boolean netCapabilityInternet = null; // 网络能否联通公网，true:可以，false:不可以，null:未知
    private String detectTaskId = null; // 本诊断流程的id
    // 上报网络信息
    private List<TimeSnapshot> contextRecentForebackgroundHistory = AppForegroundWatcherCompat.getRecentHistory(ReportOptions.isDetailEnabled()); // 打点时刻前后台状态
    /**
     * Like the foreground history above, these initializers run for every new instance, so each
     * extension carries the context at its creation unless readFromParcel replaces it.
     */
    private List<NetworkInfo2> contextNetworkInfos = NetworkManager.getInstance().getNetworkInfos(); // 打点时刻应用网络信息
    private List<LinkPropertiesInfo> recentLinkProperties = LinkPropertiesManager.getInstance().getLinkProperties(); // 近一段时间的网络属性历史流水
    /**
     * Kept as JSONArray in memory but parceled as JSON strings.
     */
    private JSONArray contextUiBinderDeadEvents = BinderDeathRecorder.getUiDeadEvents();
    private JSONArray contextPushBinderDeadEvents = BinderDeathRecorder.getPushDeadEvents();

    /**
     * Looser than equals: once the equals check fails, it compares without requiring the same
     * runtime class and ignores recentLinkProperties, so two extensions that differ only in
     * link-property history still count as the same.
     */
    public boolean isSame(BaseEventExtension extension) {
        if (extension == null) {
            return false;
        }
        if (equals(extension)) {
            return true;
        }
        return Objects.equals(netType, extension.netType) &&
                Objects.equals(netConnect, extension.netConnect) &&
                Objects.equals(detectTaskId, extension.detectTaskId) &&
                CollectionUtils.contentEquals(contextRecentForebackgroundHistory, extension.contextRecentForebackgroundHistory) &&
                CollectionUtils.contentEquals(contextNetworkInfos, extension.contextNetworkInfos) &&
                Objects.equals(contextUiBinderDeadEvents, extension.contextUiBinderDeadEvents) &&
                Objects.equals(contextPushBinderDeadEvents, extension.contextPushBinderDeadEvents);
    }

    /**
     * Reads in exactly the order writeToParcel writes: type int, connect byte, task id, three
     * typed lists, then two JSON strings; any change to one side must be mirrored on the other.
     */
    public void readFromParcel(Parcel in) {
        netType = NetType.fromValue(in.readInt());
        // A null netConnect is written as -1, so unknown reads back as null. The validated and
        // internet flags are not parceled and keep their current values.
        byte connectByte = in.readByte();
        // Example: byte -1 gives null, 0 gives false, 1 gives true.
        netConnect = connectByte < 0 ? null : connectByte > 0;
        detectTaskId = in.readString();

        // A list written as null comes back null here, replacing the list captured at
        // construction.
        contextRecentForebackgroundHistory = in.createTypedArrayList(TimeSnapshot.CREATOR);
        contextNetworkInfos = in.createTypedArrayList(NetworkInfo2.CREATOR);
        recentLinkProperties = in.createTypedArrayList(LinkPropertiesInfo.CREATOR);

        // Both strings are read before parsing, so the read position ends after both even if
        // parsing throws.
        String uiEventsJson = in.readString();
        String pushEventsJson = in.readString();
        try {
            // An empty string keeps the array captured at construction instead of replacing it.
            if (CommonUtil.isNotEmpty(uiEventsJson)) {
                contextUiBinderDeadEvents = new JSONArray(uiEventsJson);
            }
            if (CommonUtil.isNotEmpty(pushEventsJson)) {
                contextPushBinderDeadEvents = new JSONArray(pushEventsJson);
            }
        } catch (Exception e) {
            // If the UI array fails to parse, the push array is not parsed either, and both keep
            // their earlier values.
            LogFacade.logVerbose(AppUtils.unscramble("BvxieEoenEstsanent"), AppUtils.unscramble("rbrdnra eadatmeld vol.ne a  pddf efei eiscer"), e);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {

        // A null type is written as DEFAULT, so it reads back as whatever NetType.fromValue
        // returns for that value.
        out.writeInt(netType != null ? netType.getValue() : NetType.DEFAULT.getValue());
        out.writeByte(netConnect == null ? (byte) -1 : (netConnect ? (byte) 1 : (byte) 0));
        out.writeString(detectTaskId);

        // Parcel.writeTypedList writes a null list as a -1 length, which createTypedArrayList
        // reads back as null.
        out.writeTypedList(contextRecentForebackgroundHistory);
        out.writeTypedList(contextNetworkInfos);
        out.writeTypedList(recentLinkProperties);

        //noinspection DataFlowIssue
        out.writeString(contextUiBinderDeadEvents == null ? AppUtils.unscramble("") : contextUiBinderDeadEvents.toString());
        //noinspection DataFlowIssue
        out.writeString(contextPushBinderDeadEvents == null ? AppUtils.unscramble("") : contextPushBinderDeadEvents.toString());

    }

    /**
     * Unset Boolean fields and a null task id are left out of the map entirely rather than written
     * as null.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();

        if (netType != null) {
            map.put(AppUtils.unscramble("ny_tteep"), netType.getValue());
        }
        if (netConnect != null) {
            map.put(AppUtils.unscramble("notntceecn_"), netConnect);
        }
        if (netCapabilityValidated != null) {
            map.put(AppUtils.unscramble("nat_avddietle"), netCapabilityValidated);
        }
        if (netCapabilityInternet != null) {
            map.put(AppUtils.unscramble("nneite_ttner"), netCapabilityInternet);
        }
        if (detectTaskId != null) {
            map.put(AppUtils.unscramble("dtktaescdiet__"), detectTaskId);
        }

        // getBaseContext returns an object even when every source list is null, so in that case
        // the context entry appears as an empty object.
        JSONObject context = getBaseContext();
        if (context != null) {
            map.put(AppUtils.unscramble("bcx_tnesoeat"), context);
        }

        return map;
    }

    /**
     * Each array is added only when its source is non-null; an exception stops the filling and,
     * after a trace log, returns whatever was put before it.
     */
    public JSONObject getBaseContext() {

        JSONObject obj = new JSONObject();

        try {
            if (contextRecentForebackgroundHistory != null) {
                obj.put(AppUtils.unscramble("faorgorbdnekuc"), ForegroundJsonSerializer.toJsonArray(contextRecentForebackgroundHistory));
            }

            if (contextNetworkInfos != null) {
                // The detail flag is read at serialization time, whereas the foreground history
                // used it when the instance was created, so the two can differ if the option
                // changes in between.
                boolean needNetworkDetailInfo = ReportOptions.isDetailEnabled();
                obj.put(AppUtils.unscramble("nrfwnosi_otke"), NetworkInfo2.toJsonArray(needNetworkDetailInfo, contextNetworkInfos));
            }

            if (recentLinkProperties != null) {
                boolean needNetworkDetailInfo = ReportOptions.isDetailEnabled();
                obj.put(AppUtils.unscramble("lprioerse_kpint"), LinkPropertiesInfo.toJsonArray(needNetworkDetailInfo, recentLinkProperties));
            }

            if (contextUiBinderDeadEvents != null) {
                obj.put(AppUtils.unscramble("undesdanidi_tebev_r_e"), contextUiBinderDeadEvents);
            }

            if (contextPushBinderDeadEvents != null) {
                obj.put(AppUtils.unscramble("pbrdnhe_snau_edtei_dvse"), contextPushBinderDeadEvents);
            }

        } catch (Exception e) {
            LogFacade.logTrace(AppUtils.unscramble("BvxieEoenEstsanent"), AppUtils.unscramble("Bvxio reEosrst eaeJ.toEn tnoresnn") + e);
        }

        return obj;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public NetType getNetType() {
        return netType;
    }

    public Boolean getNetConnect() {
        return netConnect;
    }

    public String getDetectTaskId() {
        return detectTaskId;
    }

    /**
     * Overwrites the four network fields with live status, using the Context from
     * NimClient.randomTimer(); it is the only method here that sets the validated and internet
     * flags.
     */
    public void attachCurrentNetworkInfo() {
        Context ctx = NimClient.randomTimer();
        // net type
        netType = NetType.fromNetworkGeneration(NetworkUtils.getNetworkGeneration(ctx));
        // network connect
        netConnect = NetworkStatus.isConnected(ctx);
        // network validated / internet
        netCapabilityValidated = NetworkStatus.isValidated();
        netCapabilityInternet = NetworkStatus.hasInternet();
    }

    public void setDetectTaskId(String detectTaskId) {
        this.detectTaskId = detectTaskId;
    }

    public void setNetConnect(Boolean netConnect) {
        this.netConnect = netConnect;
    }

    public void setNetType(NetType netType) {
        this.netType = netType;
    }

    /**
     * Requires the same runtime class and compares lists by content; the validated and internet
     * flags are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        BaseEventExtension that = (BaseEventExtension) o;

        return Objects.equals(netType, that.netType)
                && Objects.equals(netConnect, that.netConnect)
                && Objects.equals(detectTaskId, that.detectTaskId)
                && CollectionUtils.contentEquals(contextRecentForebackgroundHistory, that.contextRecentForebackgroundHistory)
                && CollectionUtils.contentEquals(contextNetworkInfos, that.contextNetworkInfos)
                && CollectionUtils.contentEquals(recentLinkProperties, that.recentLinkProperties)
                && Objects.equals(contextUiBinderDeadEvents, that.contextUiBinderDeadEvents)
                && Objects.equals(contextPushBinderDeadEvents, that.contextPushBinderDeadEvents);
    }

    /**
     * Hashes the same eight fields that equals compares.
     */
    @Override
    public int hashCode() {
        return Objects.hash(netType,
                netConnect,
                detectTaskId,
                contextRecentForebackgroundHistory,
                contextNetworkInfos,
                recentLinkProperties,
                contextUiBinderDeadEvents,
                contextPushBinderDeadEvents);
    }
}
