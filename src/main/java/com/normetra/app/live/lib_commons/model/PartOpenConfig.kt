package com.normetra.app.live.lib_commons.model

/** The part-open settings of the user config; no field of it is read. */
class PartOpenConfig
