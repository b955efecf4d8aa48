/*
 * Holds the outcome of one AI model call: status code, account and request ids, content, retrieval
 * (RAG) infos, timestamp and stream flags. An instance is filled either through the four-argument
 * constructor or through the no-arg constructor plus setters, and is read through the
 * NIMAIModelCallResult getters. toString builds a one-line description by appending the fields in
 * a fixed order with helper appenders.
 */
package com.netease.nimlib.ai.model;

import app.camera.dispatch.FieldAppender;
import app.camera.dispatch.ListJoiner;
import app.util3.AppUtils;

import closing.LongAppender;

import numeric.IntAppender;

import quoted.QuotedAppender;

import com.netease.nimlib.sdk.ai.enums.NIMAIModelStreamCallStatus;
import com.netease.nimlib.sdk.ai.model.NIMAIRAGInfo;
import com.netease.nimlib.sdk.ai.params.NIMAIModelCallContent;
import com.netease.nimlib.sdk.ai.result.NIMAIModelCallResult;

import java.util.List;

public class AIModelCallResultImpl implements NIMAIModelCallResult {
    /**
     * Stays 200 for the no-arg constructor because no setter exists for code; only the
     * four-argument constructor changes it.
     */
    private int code = 200;
    private String accountId;
    private String requestId;
    private NIMAIModelCallContent content;
    /**
     * The stream flag starts false and the status starts at NONE; both change only through their
     * setters.
     */
    private boolean aiStream = false;
    private NIMAIModelStreamCallStatus aiStreamStatus = NIMAIModelStreamCallStatus.NIM_AI_MODEL_STREAM_CALL_STATUS_NONE;
    private List<NIMAIRAGInfo> ragInfos;
    /**
     * Stays 0 until setTimestamp is called, since neither constructor sets it.
     */
    private long timestamp;

    public AIModelCallResultImpl() {
    }

    /**
     * aiStream, aiStreamStatus, ragInfos and timestamp keep their defaults here: false, NONE, null
     * and 0.
     */
    public AIModelCallResultImpl(int code, String accountId, String requestId, NIMAIModelCallContent content) {
        this.code = code;
        this.accountId = accountId;
        this.requestId = requestId;
        this.content = content;
    }

    public void setAIStream(boolean aiStream) {
        this.aiStream = aiStream;
    }

    public void setAIStreamStatus(NIMAIModelStreamCallStatus aiStreamStatus) {
        this.aiStreamStatus = aiStreamStatus;
    }

    public void setRagInfos(List<NIMAIRAGInfo> ragInfos) {
        this.ragInfos = ragInfos;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public boolean isAIStream() {
        return aiStream;
    }

    @Override
    public String getAccountId() {
        return accountId;
    }

    @Override
    public List<NIMAIRAGInfo> getAIRAGs() {
        // Returns the list reference given to setRagInfos, or null when it was never set.
        return ragInfos;
    }

    @Override
    public NIMAIModelStreamCallStatus getAIStreamStatus() {
        return aiStreamStatus;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public NIMAIModelCallContent getContent() {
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
        // The order is code, account id, request id, stream flag, stream status, content, RAG
        // infos and timestamp. Status and content go through StringBuilder.append, so a null
        // prints as "null", and LongAppender finishes the text with '}'.
        final StringBuilder sb = new StringBuilder(AppUtils.unscramble("NMCe{ollIlIltaAusMeRd"));
        sb.append(AppUtils.unscramble("coe=d"));
        IntAppender.append(sb, code, ",odcIc'tn=au ");
        QuotedAppender.append(sb, accountId, '\'', ",udeIq'ts=re ");
        QuotedAppender.append(sb, requestId, '\'', ",t=rama Sei");
        FieldAppender.append(sb, aiStream, ",tSsSt a=miutaear");
        sb.append(aiStreamStatus);
        sb.append(AppUtils.unscramble(",t nnoe=ct"));
        sb.append(content);
        sb.append(AppUtils.unscramble(",Aa=s RGi"));
        ListJoiner.append(sb, ragInfos, ",epm=titsm a");
        return LongAppender.appendAndClose(sb, timestamp, '}');
    }
}
