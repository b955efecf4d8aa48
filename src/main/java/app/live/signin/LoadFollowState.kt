/*
 * Loads the enter-room guide state for a presenter and, when guiding is allowed, queues a guide
 * popup on the presenter's sceneController. The state is fetched for the presenter's
 * enterGuideType and guideScene. A success either only marks the presenter entered, or builds a
 * FeedItem on the main thread and emits a FeedAdapter carrying it with a click handler. The
 * fetched result is returned unchanged, so callers see the same Success or Failure.
 */
package app.live.signin

import app.upload2.CountdownCallback
import scopes.AppScopes
import app.lazy.sp.SpServiceHolder
import app.guide.GuideRef
import app.guide.GuideStatus
import app.live.model.Failure
import app.live.model.Result2
import app.live.model.Success
import live.feed.FeedAdapter
import live.feed.FeedViewHolder
import app.util3.AppUtils
import app.util3.Logger2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun loadFollowState(fragment: SignInEnterPresenter2): Result2<GuideStatus> {
    val ref = GuideRef(fragment.enterGuideType, fragment.guideScene)
    val result = SpServiceHolder.lazyService.value.fetchState(ref)

    if (result is Success<*>) {
        val status = result.value as GuideStatus
        Logger2.logger.d(
            AppUtils.decode("MoRmioteTenRnrPmericvopdoooaLnCeomlpl"),
            AppUtils.decode("gifc d susensoGectIue") + status
        )
        // When guiding is not allowed, the reason is logged and the presenter is still marked
        // entered.
        if (!status.can_guide) {
            Logger2.logger.d(
                AppUtils.decode("MoRmioteTenRnrPmericvopdoooaLnCeomlpl"),
                AppUtils.decode("coingaun e  dt") + status.reason
            )
            fragment.entered = true
        } else {
            // A missing guide_info, guide_config or sceneController ends only this block; entered
            // is still set to true below.
            withContext(Dispatchers.Main) {
                val pop = status.guide_info?.enterRoomGuideInfo ?: return@withContext
                val guideImageInfo = status.guide_config ?: return@withContext
                val guideId = status.guide_id
                val popupQueue = fragment.sceneController
                if (popupQueue != null) {
                    val translationDistance = fragment.translationDistance
                    // Each value goes to the popup view that shows it (FeedAdapter binds them).
                    val content = FeedViewHolder.FeedItem(
                        level = pop.anchor_age,
                        subtitle = pop.anchor_avatar_url,
                        title = pop.anchor_nickname,
                        roomName = pop.cou_flag_url,
                        coverUrl = pop.guide_msg,
                        badgeUrl = pop.anchor_gender,
                        avatarUrl = pop.button_text,
                        statusText = guideImageInfo.topEndImgUrl,
                    )
                    // The click opens the deeplink through CountdownCallback and starts
                    // ShowEnterGuideJob in AppScopes.appScope rather than in a lifecycle scope.
                    val onClick: () -> Unit = {
                        CountdownCallback.start(fragment.activity, pop.deeplink)
                        @Suppress("UNCHECKED_CAST")
                        AppScopes.appScope.launch(block = ShowEnterGuideJob(fragment, guideId, null) as suspend CoroutineScope.() -> Unit)
                    }
                    popupQueue.events.tryEmit(FeedAdapter(translationDistance, content, onClick))
                }
            }

            fragment.entered = true
        }
    }

    if (result is Failure<*>) {
        // A Failure caused by cancellation is returned without an error log.
        if (result.cause !is CancellationException) {
            Logger2.logger.e(
                AppUtils.decode("MoRmioteTenRnrPmericvopdoooaLnCeomlpl"),
                AppUtils.decode("rsdohaFreenD eGfwaqIoitdguieSuoAnluil")
            )
        }
    }

    return result
}
