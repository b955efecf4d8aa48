package com.normetra.lib.js_bridge.biz.model

/** The answer to getToken: the session's token and optional extra fields, both sent back to the page when set. */
class GetTokenResponse(val token: String?, val ext: Map<String, Any>? = null) : BaseCommandResponse()
