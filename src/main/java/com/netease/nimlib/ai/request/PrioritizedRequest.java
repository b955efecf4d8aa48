/*
 * Request record built from an AIProxyPacket. Id, sender, category and flag are read from numbered
 * packet fields. Priority, index, tag and timestamp are parsed from a JSON string in field 4, and
 * the RAG info list from field 6. fromPacket is the only code that reads the packet; everything
 * else is plain getters and setters.
 */
package com.netease.nimlib.ai.request;

import com.netease.nimlib.ai.AIJsonConverter;
import com.netease.nimlib.ai.type.RequestCategory;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.packet.attr.AIProxyPacket;
import com.netease.nimlib.sdk.ai.model.NIMAIRAGInfo;

import app.util3.AppUtils;

import java.util.List;

import org.json.JSONObject;

public class PrioritizedRequest {

    private String id;

    private String sender;

    private RequestCategory category;

    private int priority;

    private int index;

    private String tag;

    private boolean flagged;

    private long timestamp;

    private List<NIMAIRAGInfo> ragInfos;

    public String getId() {
        return id;
    }

    public String getSender() {
        return sender;
    }

    public RequestCategory getCategory() {
        return category;
    }

    public int getPriority() {
        return priority;
    }

    public int getIndex() {
        return index;
    }

    public String getTag() {
        return tag;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public List<NIMAIRAGInfo> getRagInfos() {
        return ragInfos;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setCategory(RequestCategory category) {
        this.category = category;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public void setRagInfos(List<NIMAIRAGInfo> ragInfos) {
        this.ragInfos = ragInfos;
    }

    /**
     * Returns null for a null packet. Id, category and flag are read without checking that their
     * fields exist, while sender and RAG infos are read only when packet.has reports their field.
     */
    public static PrioritizedRequest fromPacket(AIProxyPacket packet) {
        if (packet == null) {
            return null;
        }

        PrioritizedRequest request = new PrioritizedRequest();
        request.setId(packet.getString(2));
        // Without field 1 the sender stays null.
        if (packet.has(1)) {
            request.setSender(packet.getString(1));
        }
        request.setCategory(RequestCategory.fromValue(packet.getInt(3)));
        // Only the exact value 1 sets the flag; any other value, including 0, leaves it false.
        request.setFlagged(packet.getInt(5) == 1);

        // When field 4 is null, tag stays null and priority, index and timestamp stay 0.
        String pivot = packet.getString(4);
        if (pivot != null) {
            try {
                // Each JSONObject getter throws on a missing or mistyped key, so fields are set in
                // order until the first failure. For example, if the third key is missing, tag and
                // priority are set while index and timestamp remain 0.
                JSONObject jPivot = new JSONObject(pivot);

                request.setTag(jPivot.getString(AppUtils.unscramble("mgs")));
                request.setPriority(jPivot.getInt(AppUtils.unscramble("type")));
                request.setIndex(jPivot.getInt(AppUtils.unscramble("inexd")));
                request.setTimestamp(jPivot.getLong(AppUtils.unscramble("ttmpmisae")));
            } catch (Throwable t) {
                LogFacade.logVerbose(AppUtils.unscramble("AeuthrkCmnSaI"), AppUtils.unscramble("p rheaIm rtnrerAkSouCreas"), t);
            }
        }

        if (packet.has(6)) {
            // Field 6 holds a JSON string that AIJsonConverter.parseRagInfos turns into the RAG
            // info list.
            request.setRagInfos(AIJsonConverter.parseRagInfos(packet.getString(6)));
        }

        return request;
    }
}
