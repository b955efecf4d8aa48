/*
 * Mutable carrier for one streamed AI model result: code, account and request ids, stream content,
 * retrieval (RAG) infos and timestamp, read through NIMAIModelStreamCallResult. Every field has a
 * setter, and with no declared constructor the code and timestamp start at 0 and the references at
 * null. copy produces a new instance with the same field values, and toString renders those values
 * in a fixed order for logs.
 */
package com.netease.nimlib.ai.model;

import app.camera.dispatch.ListJoiner;
import app.util3.AppUtils;

import closing.LongAppender;

import numeric.IntAppender;

import quoted.QuotedAppender;

import com.netease.nimlib.sdk.ai.model.NIMAIModelStreamCallContent;
import com.netease.nimlib.sdk.ai.model.NIMAIRAGInfo;
import com.netease.nimlib.sdk.ai.result.NIMAIModelStreamCallResult;

import java.util.List;

public class AIModelRequest implements NIMAIModelStreamCallResult {
    private int code;
    private String accountId;
    private String requestId;
    private NIMAIModelStreamCallContent content;
    private List<NIMAIRAGInfo> ragInfos;
    private long timestamp;

    public void setCode(int code) {
        this.code = code;
    }

    public void setContent(NIMAIModelStreamCallContent content) {
        this.content = content;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setRagInfos(List<NIMAIRAGInfo> ragInfos) {
        this.ragInfos = ragInfos;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Shallow copy: the new object shares the same content object and ragInfos list, so changes
     * made inside that list through either instance show in both. Reassigning a field on the copy
     * through a setter does not affect this instance.
     */
    public AIModelRequest copy() {
        AIModelRequest mr = new AIModelRequest();
        mr.code = this.code;
        mr.accountId = this.accountId;
        mr.requestId = this.requestId;
        mr.content = this.content;
        mr.ragInfos = this.ragInfos;
        mr.timestamp = this.timestamp;
        return mr;
    }

    @Override
    public String getAccountId() {
        return accountId;
    }

    @Override
    public List<NIMAIRAGInfo> getAIRAGs() {
        return ragInfos;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public NIMAIModelStreamCallContent getContent() {
        return content;
    }

    @Override
    public String getRequestId() {
        return requestId;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        // Same layout as the non-stream result's text, but without the stream flag and status.
        // Content is appended directly, so a null prints as "null".
        final StringBuilder sb = new StringBuilder(AppUtils.unscramble("NMSmRt{orllIeCuMteleIdslplamIaA"));
        sb.append(AppUtils.unscramble("coe=d"));
        IntAppender.append(sb, code, ",odcIc'tn=au ");
        QuotedAppender.append(sb, accountId, '\'', ",udeIq'ts=re ");
        QuotedAppender.append(sb, requestId, '\'', ",t nnoe=ct");
        sb.append(content);
        sb.append(AppUtils.unscramble(",Aa=s RGi"));
        ListJoiner.append(sb, ragInfos, ",epm=titsm a");
        return LongAppender.appendAndClose(sb, timestamp, '}');
    }
}
