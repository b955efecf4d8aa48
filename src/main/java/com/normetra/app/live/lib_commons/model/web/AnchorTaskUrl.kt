package com.normetra.app.live.lib_commons.model.web

import android.net.Uri
import net.NetConfig

/**
 * The anchor task web page that AnchorTaskPresenter and MenuClickHandler open in a web dialog, for
 * a room's status (or id) and the viewer's role or anchor id. The page's path and its query keys
 * are the snake case of the callers' names.
 */
fun getAnchorTaskUrl(status: Int, anchorId: String?): String =
    Uri.parse(NetConfig.instance.getAppH5ServiceUrl() + "/anchor_task").buildUpon()
        .appendQueryParameter("status", status.toString())
        .appendQueryParameter("anchor_id", anchorId.orEmpty())
        .build().toString()
