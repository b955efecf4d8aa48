package com.normetra.lib.goldeneye.model

/**
 * The body of the log upload's reply (FeedbackApi.uploadFile): the URL of the uploaded file.
 * The JSON key is the field's name.
 */
class UploadData(val url: String? = null)
