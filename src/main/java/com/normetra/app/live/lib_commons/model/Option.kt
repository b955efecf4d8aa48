package com.normetra.app.live.lib_commons.model

/** One entry of a [Choose] question's "options" list. Nothing reads a field of it, so it declares none. */
class Option
