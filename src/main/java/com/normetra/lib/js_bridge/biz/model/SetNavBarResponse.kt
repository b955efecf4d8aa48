package com.normetra.lib.js_bridge.biz.model

/** The answer to the set-nav-bar command: it carries no data; the bar is set on the main thread. */
class SetNavBarResponse : BaseCommandResponse()
