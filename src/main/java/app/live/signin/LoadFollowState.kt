package app.live.signin

import app.common.DeeplinkRouter
import app.coroutine.AppScopes
import app.lazy.sp.SpServiceHolder
import app.guide.GuideRef
import app.guide.GuideStatus
import app.live.model.Failure
import app.live.model.Result2
import app.live.model.Success
import app.popup.request.PopupContent
import app.popup.request.PopupRequest
import app.util3.AppUtils
import app.util3.Logger2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fetches the guide state for the presenter's guide type and scene and returns the result
 * unchanged. On success, entered is set whether or not a popup was queued.
 */
suspend fun loadFollowState(fragment: SignInEnterPresenter2): Result2 {
    val ref = GuideRef(fragment.enterGuideType, fragment.guideScene, 4)
    val result = SpServiceHolder.service.value.fetchState(ref)

    if (result is Success) {
        val status = result.value as GuideStatus
        Logger2.logger.d(
            AppUtils.decode("MoRmioteTenRnrPmericvopdoooaLnCeomlpl"),
            AppUtils.decode("gifc d susensoGectIue") + status
        )
        // No guide allowed: the presenter is marked entered without any popup.
        if (!status.canGuide) {
            Logger2.logger.d(
                AppUtils.decode("MoRmioteTenRnrPmericvopdoooaLnCeomlpl"),
                AppUtils.decode("coingaun e  dt") + status.reason
            )
            fragment.entered = true
        } else {
            withContext(Dispatchers.Main) {
                // Missing enter info or image only exits this block. entered is still set
                // afterwards.
                val pop = status.guideInfo?.enterRoomGuideInfo ?: return@withContext
                val guideImageInfo = status.topEndImageInfo ?: return@withContext
                val guideId = status.guideId
                val popupQueue = fragment.popupQueue
                // Without a popup queue, nothing is shown for this guide.
                if (popupQueue != null) {
                    val translationDistance = fragment.translationDistance
                    val content = PopupContent.EFeedViewHolder(
                        pop.anchorAge,
                        pop.anchorAvatarUrl,
                        pop.anchorNickname,
                        pop.couFlagUrl,
                        pop.guideMsg,
                        pop.anchorGender,
                        pop.buttonText,
                        guideImageInfo.topEndImgUrl,
                    )
                    val onClick: () -> Unit = {
                        DeeplinkRouter.instance.open(fragment.activity, pop.deeplink)
                        AppScopes.appScope.launch {
                            handleGuideClick(fragment, guideId)
                        }
                    }
                    popupQueue.events.tryEmit(PopupRequest(translationDistance, content, onClick))
                }
            }

            fragment.entered = true
        }
    }

    if (result is Failure) {
        // Cancellation is expected and is not logged as an error. Failures leave entered
        // unchanged.
        if (result.e !is CancellationException) {
            Logger2.logger.e(
                AppUtils.decode("MoRmioteTenRnrPmericvopdoooaLnCeomlpl"),
                AppUtils.decode("rsdohaFreenD eGfwaqIoitdguieSuoAnluil")
            )
        }
    }

    return result
}
