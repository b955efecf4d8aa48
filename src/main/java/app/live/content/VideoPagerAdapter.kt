package app.live.content

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.stats.VideoFragment
import app.util3.AppUtils
import com.normetra.app.live.lib_commons.model.video.RecoVideoEntity

/**
 * The video feed's pages: one VideoFragment a video, handed its video under the argument key that
 * VideoFragment reads. The feed sets items and then calls notifyDataSetChanged.
 */
class VideoPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    @JvmField
    var items: List<RecoVideoEntity> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = items.any { it.hashCode().toLong() == itemId }

    override fun createFragment(position: Int): Fragment {
        val fragment = VideoFragment()
        fragment.arguments = Bundle().apply {
            putSerializable(AppUtils.unscramble("ka_ydaet"), items[position])
        }
        return fragment
    }
}
