package com.normetra.app.live.lib_commons.model.web

import net.NetConfig

/**
 * The anchor's bonus task web page that BonusTaskFragment shows. The page's path is the snake case of
 * the name, under the app's H5 base as getAnchorTaskUrl builds its page.
 */
val TASK_BONUS_URL: String
    get() = NetConfig.instance.getAppH5ServiceUrl() + "/task_bonus"
