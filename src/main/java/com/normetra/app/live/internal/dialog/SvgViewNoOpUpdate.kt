package com.normetra.app.live.internal.dialog

import com.opensource.svgaplayer.SVGAImageView

/** No-op update for the SVGA view. The factory already starts the
 *  load; nothing needs to be set again on recomposition. */
internal val SvgViewNoOpUpdate: (SVGAImageView) -> Unit = {}
