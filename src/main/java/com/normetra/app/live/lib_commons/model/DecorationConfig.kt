package com.normetra.app.live.lib_commons.model

/** One entry of the config's decoration list, which LiveHomeViewModel caches as JSON; no field of it is read. */
class DecorationConfig
