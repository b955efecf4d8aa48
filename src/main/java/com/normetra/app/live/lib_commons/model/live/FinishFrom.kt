package com.normetra.app.live.lib_commons.model.live

/** Which kind of call or live show ended, handed to the settle screen (as itself or by its name). */
enum class FinishFrom {
    VideoFinish, PrivateFinish, LiveFinish
}
