/*
 * A frame wrapper with no behavior of its own, whose only constructor passes null to the
 * superclass.
 */
package com.normetra.app.live.live.view;

import com.normetra.lib.images.wrapper.FrameLayoutWrapper;

public final class GameListTipsView extends FrameLayoutWrapper {

    protected GameListTipsView() {
        super(null);
    }
}
