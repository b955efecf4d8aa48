package com.normetra.app.live.lib_commons.model.web

import net.NetConfig

/**
 * The anchor's bonus task web page that BonusTaskFragment shows. Guessed: no file gives the page's
 * path; it is the snake case of the name, under the app's H5 base as getAnchorTaskUrl builds its page.
 */
val TASK_BONUS_URL: String
    get() = NetConfig.instance.getAppH5ServiceUrl() + "/task_bonus"
