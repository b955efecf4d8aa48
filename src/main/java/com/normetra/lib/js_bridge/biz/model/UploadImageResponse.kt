package com.normetra.lib.js_bridge.biz.model

/** The answer to the upload-image command: the url of the uploaded image, empty when none was picked. */
class UploadImageResponse(val url: String) : BaseCommandResponse()
