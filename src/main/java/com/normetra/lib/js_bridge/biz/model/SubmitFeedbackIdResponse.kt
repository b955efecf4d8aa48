package com.normetra.lib.js_bridge.biz.model

/** The answer to the submit-feedback-id command: the parameters that were reported with the event. */
class SubmitFeedbackIdResponse(val params: Map<String, String>) : BaseCommandResponse()
