package com.normetra.lib.js_bridge.biz.model

/** The answer to the open-checkout command: it carries no data. */
class OpenCheckoutResponse : BaseCommandResponse()
