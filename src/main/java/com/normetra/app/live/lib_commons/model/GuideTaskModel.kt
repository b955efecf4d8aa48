package com.normetra.app.live.lib_commons.model

/**
 * The body of UserApi2.getUserGuideList; no file reads a field of it.
 */
class GuideTaskModel
