package campaign

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.live.ui3.CampaignRewardViewModel
import com.bumptech.glide.Glide

/**
 * The campaign reward popup that CampaignRewardHelper shows: the rank reached and, one row each,
 * the rewards (image and description). Its arguments hold a CampaignRewardDialogParams, which
 * CampaignRewardViewModel reads back from the saved state. A tap anywhere closes it.
 */
class CampaignRewardDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val reward = ViewModelProvider(this)[CampaignRewardViewModel::class.java].reward
        val context = requireContext()
        val size = (64 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(size / 4, size / 4, size / 4, size / 4)
        }
        root.addView(TextView(context).apply { text = "#${reward.rank}" })
        for (item in reward.itemList) {
            val row = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
            val image = ImageView(context)
            row.addView(image, LinearLayout.LayoutParams(size, size))
            Glide.with(this).load(item.imageUrl).into(image)
            row.addView(TextView(context).apply { text = item.text })
            root.addView(row)
        }
        root.setOnClickListener { dismiss() }
        return root
    }
}
