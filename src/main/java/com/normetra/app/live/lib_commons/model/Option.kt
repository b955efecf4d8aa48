package com.normetra.app.live.lib_commons.model

/** One entry of a [Choose] question's "options" list. Nothing reads its fields yet. */
class Option
