package app.tasks

import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.normetra.app.live.internal.dialog.updateGuideVisibility
import com.normetra.app.live.lib_commons.model.GuideData

/**
 * The guide dialog's delayed update after its host stops: the live preview is gone then, so kind 1
 * shows the guide's placeholder button over its card again (updateGuideVisibility with isShow true);
 * any other kind hides it.
 */
class GuideUpdateRunnable(
    private val guide: GuideData,
    private val button: ImageView,
    private val card: CardView,
    private val secondButton: ImageView,
    private val secondCard: CardView,
    private val kind: Int
) : Runnable {
    override fun run() {
        updateGuideVisibility(guide, button, card, secondButton, secondCard, kind == 1)
    }
}
