package com.normetra.lib.js_bridge.biz.model

/** The answer to the upload-pdf command: the url of the uploaded file, empty when none was picked. */
class UploadPdfResponse(val url: String) : BaseCommandResponse()
