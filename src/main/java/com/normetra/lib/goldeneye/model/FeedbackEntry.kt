package com.normetra.lib.goldeneye.model

/**
 * The body of the feedback upload's reply (FeedbackApi.submitFeedback). Its callers only check the
 * reply's code and log the body, so no field of it is read.
 */
class FeedbackEntry
