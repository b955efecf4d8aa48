package com.normetra.lib.js_bridge.biz.model

/** The answer to the share command: it carries no data. */
class ShareResponse : BaseCommandResponse()
