package com.normetra.lib.js_bridge.biz.model

/** The answer to the delete-account command: it carries no data; the result's code and message tell the outcome. */
class DeleteAccountResponse : BaseCommandResponse()
