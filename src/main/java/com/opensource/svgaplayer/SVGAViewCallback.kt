/*
 * A parser callback bound to an SVGAImageView that ignores errors and, when the video is ready,
 * assigns the entity to the view.
 */
package com.opensource.svgaplayer

import app.util3.AppUtils

class SVGAViewCallback(view: SVGAImageView) : ViewCallbackBase(view) {

    override fun onError() {
        // Debug message lambda; it is built but never logged.
        {
            AppUtils.unscramble("oodr=:rErin ") + getResourceName2()
        }
    }

    override fun onVideoReady(entity: SVGAVideoEntity) {
        {
            AppUtils.unscramble("op:nedl=emotiC ") + getResourceName2() + AppUtils.unscramble(",emd=Iivoe t") + entity.toString()
        }
        // If the view has been collected, nothing happens; post runs the assignment later on the
        // view's message queue.
        viewRef.get()?.let { target ->
            target.post {
                target.entity= entity
            }

        }
    }
}
