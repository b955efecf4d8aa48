package com.normetra.lib.js_bridge.biz.model

/** The answer to the upload-video command: the url of the uploaded video, empty when none was picked. */
class UploadVideoResponse(val url: String) : BaseCommandResponse()
