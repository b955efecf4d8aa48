package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

/**
 * 私聊通话配置
 */
data class PrivateCallConfig(
    @SerializedName("enable_face_beauty")
    val enableFaceBeauty: Boolean,
    @SerializedName("enable_face_recognition")            // 是否启用人脸识别
    val enableFaceRecognition: Boolean,
    @SerializedName("enable_face_recognition_before_call")// 是否启用呼叫前人脸识别
    val enableFaceRecognitionBeforeCall: Boolean,
    @SerializedName("tips_countdown_sec")
    val tipsCountDownSec: Int = 0,
)
