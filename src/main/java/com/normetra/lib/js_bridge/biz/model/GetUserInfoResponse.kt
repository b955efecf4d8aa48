package com.normetra.lib.js_bridge.biz.model

/** The answer to getUserInfo: the signed-in user's fields as the page reads them. */
class GetUserInfoResponse(val data: Map<String, String>) : BaseCommandResponse()
