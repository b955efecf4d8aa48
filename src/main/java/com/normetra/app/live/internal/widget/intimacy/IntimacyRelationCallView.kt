package com.normetra.app.live.internal.widget.intimacy

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.normetra.app.live.R

/**
 * The intimacy bar of the private call screen (PrivateCallFragment.onIntimacyUpdate): the
 * intimacy with the other side against the next level's score, as a bar and as text, and the
 * reward that the next level brings (beans or species), hidden when there is none.
 */
class IntimacyRelationCallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** The reward of the next intimacy level. */
    sealed class Reward {
        object None : Reward()
        class Bean(val amount: Int) : Reward()
        class Specie(val amount: Int) : Reward()
    }

    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
    private val progressText = TextView(context)
    private val rewardText = TextView(context)

    /** The uid of the other side that the shown intimacy is with. */
    var targetId: String? = null
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        progressText.setTextColor(Color.WHITE)
        addView(progressBar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(progressText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(rewardText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        rewardText.visibility = GONE
    }

    fun bind(targetId: String?, intimacy: Int, nextLevel: Int, reward: Reward) {
        this.targetId = targetId
        progressBar.max = if (nextLevel > 0) nextLevel else 1
        progressBar.progress = intimacy.coerceIn(0, progressBar.max)
        progressText.text = context.getString(R.string.intimacy_progress, intimacy, nextLevel)
        when (reward) {
            is Reward.None -> rewardText.visibility = GONE
            is Reward.Bean -> showReward(reward.amount, R.color.reward_bean)
            is Reward.Specie -> showReward(reward.amount, R.color.reward_specie)
        }
    }

    private fun showReward(amount: Int, color: Int) {
        rewardText.text = context.getString(R.string.intimacy_reward, amount)
        rewardText.setTextColor(ContextCompat.getColor(context, color))
        rewardText.visibility = VISIBLE
    }
}
