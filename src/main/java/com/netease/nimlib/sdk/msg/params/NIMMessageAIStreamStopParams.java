/*
 * Holds an operation type and optional replacement content for stopping a streamed AI reply. The
 * nested Builder fixes the type when it is created and lets content be added fluently. isValid()
 * then checks the combination, and it demands non-empty content only for the update operation.
 */
package com.netease.nimlib.sdk.msg.params;

import HashHelper.HashCombiner;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.enums.NIMMessageAIStreamStopOpType;

import app.util3.AppUtils;

import java.io.Serializable;

/**
 * AI停止单次分片请求 请求参数实体类
 */
public class NIMMessageAIStreamStopParams implements Serializable {
    private NIMMessageAIStreamStopOpType operationType;
    /**
     * Required only when operationType is the update operation. For any other type, isValid()
     * ignores it.
     */
    private String updateContent;

    private NIMMessageAIStreamStopParams() {
    }

    /**
     * Leaves updateContent null. Params built this way pass isValid() only for non-null,
     * non-update operation types.
     */
    public NIMMessageAIStreamStopParams(NIMMessageAIStreamStopOpType operationType) {
        this.operationType = operationType;
    }

    public NIMMessageAIStreamStopParams(NIMMessageAIStreamStopOpType operationType, String updateContent) {
        this.operationType = operationType;
        this.updateContent = updateContent;
    }

    public NIMMessageAIStreamStopOpType getOperationType() {
        return operationType;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    /**
     * TextUtils.isEmpty counts both null and a zero-length string as empty. Example: the update
     * type with updateContent "" returns false, while the same empty content with any other
     * non-null type returns true.
     */
    public boolean isValid() {
        if (operationType == null) {
            return false;
        }
        if (operationType == NIMMessageAIStreamStopOpType.NIM_MESSAGE_AI_STREAM_STOP_OP_UPDATE &&
                TextUtils.isEmpty(updateContent)) {
            return false;
        }
        return true;
    }

    public void setOperationType(NIMMessageAIStreamStopOpType operationType) {
        this.operationType = operationType;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.unscramble("NsAeoapipMeaP{testponMSar=IroatTregaSeImsym"));
        sb.append(operationType);
        sb.append(AppUtils.unscramble(",an=teptdtoCnue "));
        return HashCombiner.appendWithEnd(sb, updateContent, '}');
    }


    public static class Builder {
        /**
         * This field is final and set only in the Builder constructor, so each Builder keeps the
         * type it was created with. Passing null there produces params that fail isValid().
         */
        private final NIMMessageAIStreamStopOpType operationType;
        private String updateContent;

        public Builder(NIMMessageAIStreamStopOpType operationType) {
            this.operationType = operationType;
        }

        public NIMMessageAIStreamStopParams build() {
            return new NIMMessageAIStreamStopParams(operationType, updateContent);
        }

        public Builder updateContent(String updateContent) {
            this.updateContent = updateContent;
            return this;
        }
    }
}
