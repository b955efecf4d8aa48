/*
 * Parameter holder whose sole value is an operation type for a regenerate request. It is created
 * directly or through the nested Builder, and isValid() is its only check.
 */
package com.netease.nimlib.sdk.msg.params;

import com.netease.nimlib.sdk.msg.enums.NIMMessageAIRegenOpType;

import app.util3.AppUtils;

import java.io.Serializable;

public class NIMMessageAIRegenParams implements Serializable {
    private NIMMessageAIRegenOpType operationType;

    private NIMMessageAIRegenParams() {
    }

    public NIMMessageAIRegenParams(NIMMessageAIRegenOpType operationType) {
        this.operationType = operationType;
    }

    public NIMMessageAIRegenOpType getOperationType() {
        return operationType;
    }

    /**
     * Valid exactly when an operation type is present. No other condition is checked.
     */
    public boolean isValid() {
        return operationType != null;
    }

    public void setOperationType(NIMMessageAIRegenOpType operationType) {
        this.operationType = operationType;
    }

    @Override
    public String toString() {
        // A null operationType appears as the text null through string concatenation.
        return AppUtils.unscramble("NsAeapipMensayeRrreaPe=I{TetsognmaoMgI") + operationType + "}";
    }

    public static class Builder {
        private NIMMessageAIRegenOpType operationType;

        /**
         * operationType starts null in the Builder, so calling build() without operationType(...)
         * yields params whose isValid() is false.
         */
        public NIMMessageAIRegenParams build() {
            return new NIMMessageAIRegenParams(operationType);
        }

        public Builder operationType(NIMMessageAIRegenOpType operationType) {
            this.operationType = operationType;
            return this;
        }
    }
}
