package com.normetra.lib.js_bridge.biz.model

/** The answer to the web page's close command: it carries no data; the page is closed on the main thread. */
class CloseWebResponse : BaseCommandResponse()
