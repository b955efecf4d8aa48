/*
 * Zero-argument factory returning a new LiveUserAdapter on every call.
 */
package com.normetra.app.live.internal.fragment.game

import app.live.content.LiveUserAdapter

object FragmentFactory : Function0<LiveUserAdapter> {
    override fun invoke(): LiveUserAdapter {
        return LiveUserAdapter()
    }
}
