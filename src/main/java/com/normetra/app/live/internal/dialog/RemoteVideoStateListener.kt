/*
 * Reacts to RTC result codes by attaching or clearing the remote video view in the container and
 * switching the guide's cover and cards through updateGuideVisibility. Three Ref objects hold
 * state shared with the code that creates the listener. ownsView is set by code 13 and cleared by
 * code 12, but only for the guide's own uid, and while it is set, code 14 does nothing.
 * removeVideoViewsSafely lets one code 14 skip hiding hideLastContainer. The renderer view is
 * cached weakly in CallUtils.tag and reused across calls.
 */
package com.normetra.app.live.internal.dialog

import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.normetra.app.live.lib_commons.model.GuideData
import io.agora.rtc2.video.VideoCanvas
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import app.monitor.CallUtils
import app.monitor.ResultCallback
import app.live.rtc.RtcManager
import app.util3.Logger2
import util.unscramble
import ui.setVisibleIfTrue
class RemoteVideoStateListener(
    private val container: CardView,
    private val ownsView: Ref.BooleanRef,
    private val removeVideoViewsSafely: Ref.BooleanRef,
    private val hideLastContainer: Ref.ObjectRef<CardView>,
    private val guide: GuideData,
    private val cover: ImageView,
    private val cardB: CardView,
    private val imageView: ImageView,
    private val cardC: CardView
) : ResultCallback {
    override fun onResult(code: Int, uid: Int, msg: String?) {
        // Passes the negation of the flag, so a video view that is shown hides the guide
        // placeholders, and a missing view shows them.
        fun updateState(viewExist: Boolean) {
            updateGuideVisibility(guide, cover, cardB, imageView, cardC, !viewExist)
        }
        Logger2.d(
            "xsasDhiUgo-rle".unscramble(),
            "ontn nt=cevaoEi".unscramble() + code + " Ivie=ld".unscramble() + msg + " ud=i".unscramble() + uid
        )

        // Codes not listed here are only logged.
        when (code) {
            13 -> {
                // Events for any other uid are ignored.
                if (uid == guide.uidInt) {
                    ownsView.element = true
                    updateState(false)
                    CallUtils.removeVideoViews(container)
                }
            }

            12 -> {
                if (uid == guide.uidInt) {
                    ownsView.element = false
                }
            }

            // Unlike 13, this code clears the view whatever the uid is.
            9 -> {
                updateState(false)
                CallUtils.removeVideoViews(container)
            }

            14 -> {
                // While the guide's own uid holds the view, the remote view is left unchanged.
                if (ownsView.element) {
                    Logger2.d(
                        "xsasDhiUgo-rle".unscramble(),
                        "v dthedcuovdbriece a enoealo ".unscramble()
                    )
                    return
                }
                Logger2.d(
                    "xlLarovgGehlei-ansaMb".unscramble(),
                    "rr =Vrdfemweonie".unscramble() + "dgiloa".unscramble()
                )
                // Reuses the cached renderer while the weak reference still holds it; otherwise it
                // creates a renderer and caches it weakly.
                val displayView =
                    CallUtils.tag.viewRef?.get() ?: RtcManager.engineWrapper.createRendererView()
                        .also { CallUtils.tag.viewRef = WeakReference(it) }
                // Yields true only when a view exists and setupRemoteVideo returns 0.
                val viewSet = run bind@{
                    if (displayView == null) return@bind false
                    try {
                        // A view that is already inside this container is not added again.
                        if (displayView.parent == container) {
                            Logger2.d(
                                "xlLarovgGehlei-ansaMb".unscramble(),
                                "heVsearrwe din".unscramble()
                            )
                        } else {
                            // A View can have only one parent, and addView throws if it already
                            // has one, so the view is first taken from its old parent.
                            if (displayView.parent != null) {
                                Logger2.d(
                                    "xlLarovgGehlei-ansaMb".unscramble(),
                                    "redererVamn =ee petwinvro".unscramble() + displayView.parent
                                )
                                (displayView.parent as ViewGroup).removeView(displayView)
                            }
                            container.addView(displayView)
                            Logger2.d(
                                "xlLarovgGehlei-ansaMb".unscramble(),
                                "rr Vnweeeid".unscramble() + container + " " + displayView + " " + displayView.parent
                            )
                        }
                    } catch (e: Exception) {
                        // Attach failures are only logged, and the remote video setup below still
                        // runs.
                        Logger2.d("xlLarovgGehlei-ansaMb".unscramble(), e.message.toString())
                    }
                    // This uid is the anchor's uid from the channel info, or 0 if there is none;
                    // it shadows the callback's uid.
                    val uid = CallUtils.tag.channelInfo?.getAnchorUidInt() ?: 0
                    val ret =
                        RtcManager.engineWrapper.setupRemoteVideo(
                            VideoCanvas(
                                displayView,
                                VideoCanvas.RENDER_MODE_HIDDEN,
                                uid
                            )
                        )
                    Logger2.d(
                        "xlLolsaClGvoonhe-riltrbe".unscramble(),
                        "rruneese=tdrl ".unscramble() + ret + " = idu".unscramble() + uid + ",ewd=Vnereri".unscramble() + displayView
                    )
                    ret == 0
                }
                // For example, with a cached view already in the container and ret 0, viewSet is
                // true, and updateGuideVisibility receives false.
                updateState(viewSet)
                // When the flag is not set, the previous container is hidden. When it is set, the
                // flag is cleared once, so the next code 14 hides the container.
                if (!removeVideoViewsSafely.element) {
                    hideLastContainer.element?.setVisibleIfTrue(false)
                    return
                } else {
                    removeVideoViewsSafely.element = false
                }
            }

            15 -> {
                hideLastContainer.element?.setVisibleIfTrue(false)
            }
        }
    }
}
