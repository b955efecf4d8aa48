package com.normetra.lib.js_bridge.biz.model

/** The answer to the open-url command: it carries no data; the url opens on the main thread. */
class OpenUrlResponse : BaseCommandResponse()
