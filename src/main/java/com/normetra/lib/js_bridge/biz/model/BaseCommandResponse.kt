package com.normetra.lib.js_bridge.biz.model

/**
 * The common type of the data that a JS-bridge command answers with; each command's response
 * (a token, a user's info...) extends it, and ApiResult carries one.
 */
abstract class BaseCommandResponse
