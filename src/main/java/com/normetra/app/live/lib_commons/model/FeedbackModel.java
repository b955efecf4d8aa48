/*
 * Immutable feedback reference with one ID, serialized by Gson under feedback_id, set in the
 * constructor and only read afterwards.
 */
package com.normetra.app.live.lib_commons.model;

import com.google.gson.annotations.SerializedName;

/**
 * Feedback model
 */
public final class FeedbackModel {
    /**
     * Feedback ID
     */
    @SerializedName("feedback_id")
    private final String feedbackId;

    public FeedbackModel(final String feedbackId) {
        this.feedbackId = feedbackId;
    }

    /**
     * Feedback ID
     */
    public final String getFeedbackId() {
        return feedbackId;
    }
}
