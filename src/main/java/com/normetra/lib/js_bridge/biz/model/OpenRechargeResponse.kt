package com.normetra.lib.js_bridge.biz.model

/** The answer to the open-recharge command: it carries no data; the recharge screen opens on the main thread. */
class OpenRechargeResponse : BaseCommandResponse()
