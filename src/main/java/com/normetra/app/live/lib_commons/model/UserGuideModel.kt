package com.normetra.app.live.lib_commons.model

/**
 * The body of UserApi2.reportUserGuide (the guide report's answer); no file reads a field of it.
 */
class UserGuideModel
