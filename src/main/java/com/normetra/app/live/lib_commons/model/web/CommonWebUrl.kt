package com.normetra.app.live.lib_commons.model.web

import net.NetConfig

/**
 * The live PK record web page that the PK panel's record button opens in a web dialog
 * (PkRecordClickListener). The page's path is the snake case of the name, under the app's H5 base
 * as getAnchorTaskUrl builds its page.
 */
val HOST_LIVE_PK_RECORD_URL: String
    get() = NetConfig.instance.getAppH5ServiceUrl() + "/pk_record"
