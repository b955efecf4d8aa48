/*
 * Builds a system event in one of two ways: by copying the publish settings of another Event, or
 * by reading a tagged network packet in which each present integer tag fills one inherited field.
 * When tag 14 carries the multi-client config text, that text is also expanded into a map keyed by
 * integer. A static helper turns any Event into one line of text for logging.
 */
package com.netease.nimlib.event;

import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.packet.property.AIProxyPacket;
import com.netease.nimlib.sdk.event.model.Event;

import app.util3.AppUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 系统事件
 */
public class ClientEvent extends Event {

    /**
     * 构造一个系统事件
     *
     * @param event 用户发布的事件
     */
    public ClientEvent(Event event) {
        // Only type, value, expiry, config and the two flags are copied; the id, publisher fields
        // and both extra configs keep their defaults.
        super(event.getEventType(), event.getEventValue(), event.getExpiry());
        super.setConfig(event.getConfig());
        super.setSyncSelfEnable(event.isSyncSelfEnable());
        super.setBroadcastOnlineOnly(event.isBroadcastOnlineOnly());
    }

    /**
     * 指定事件id
     */
    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    /**
     * 从网络包读取事件
     */
    public void readFromPacket(AIProxyPacket packet) {
        // Each field is set only when its tag is present, so reading into an existing event leaves
        // fields with absent tags at their earlier values.
        if (packet.has(1)) {
            eventType = packet.getInt(1);
        }
        if (packet.has(2)) {
            eventValue = packet.getInt(2);
        }
        if (packet.has(3)) {
            eventId = packet.getString(3);
        }
        if (packet.has(4)) {
            config = packet.getString(4);
        }
        if (packet.has(5)) {
            expiry = packet.getLong(5);
        }
        if (packet.has(10)) {
            publishTime = packet.getLong(10);
        }
        // Publisher account is read from tag 103, while the other fields use tags 1 to 14.
        if (packet.has(103)) {
            publisherAccount = packet.getString(103);
        }
        if (packet.has(12)) {
            publisherClientType = packet.getInt(12);
        }
        if (packet.has(13)) {
            nimConfig = packet.getString(13);
        }
        if (packet.has(14)) {
            multiClientConfig = packet.getString(14);
            // Parsing must follow the assignment because it reads the multiClientConfig field just
            // set.
            parseMultiClientConfig();
        }
    }

    /**
     * 从网络包构造事件
     */
    public ClientEvent(AIProxyPacket packet) {
        // Runs after Event's no-argument constructor, so a field whose tag is missing keeps
        // whatever that constructor left in it.
        readFromPacket(packet);
    }

    private void parseMultiClientConfig() {
        if (multiClientConfig == null) {
            return;
        }
        // A fresh map replaces any earlier one, so a second tag 14 does not merge with the first.
        // Example: {"1":"a","2":"b"} gives {1→"a", 2→"b"}.
        multiClientConfigMap = new HashMap<>();
        try {
            JSONObject switchObj = new JSONObject(multiClientConfig);
            Iterator<String> iterator = switchObj.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = switchObj.getString(key);
                if (value == null) {
                    continue;
                }
                Integer type = Integer.valueOf(key);
                multiClientConfigMap.put(type, value);
            }
        } catch (JSONException e) {
            LogFacade.logTrace(AppUtils.unscramble("EIelpvtmn"), AppUtils.unscramble("pMCtiralefoslnruCrtgroeeni  i:") + e);
        }
    }

    public static String describeEvent(Event event) {
        // Fields are joined in a fixed order, and string-valued ones are wrapped in single quotes
        // so that empty values stay visible.
        return AppUtils.unscramble("E{tvv=e'ntnedeI") + event.getEventId() + '\'' +
                AppUtils.unscramble(",nee=Tvetp y") + event.getEventType() +
                AppUtils.unscramble(",nuvle=aVeet ") + event.getEventValue() +
                AppUtils.unscramble(",f gnoi'c=") + event.getConfig() + '\''  +
                AppUtils.unscramble(",ie=y prx") + event.getExpiry() +
                AppUtils.unscramble(",cEenn l=fylbseaS") + event.isSyncSelfEnable() +
                AppUtils.unscramble(",atnyoOObsndirea =clln") + event.isBroadcastOnlineOnly() +
                AppUtils.unscramble(",lru sc'hnboi=cAtuep") + event.getPublisherAccount() + '\''  +
                AppUtils.unscramble(",liph Tb=eusmi") + event.getPublishTime() +
                AppUtils.unscramble(",lrnebCTpeyieuth =sipl") + event.getPublisherClientType() +
                AppUtils.unscramble(",ten'itglC i=nuifmloC") + event.getMultiClientConfig() + '\''  +
                AppUtils.unscramble(",Cgiim'fn=no ") + event.getNimConfig() + '\''  +
                '}';
    }
}
