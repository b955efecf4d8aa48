/*
 * Applies fetched match data to MeetMatchFragment. It marks the load a success, stores the data
 * and shows the price. It then takes the first tag and shows its avatars, name and description,
 * and finally hands the whole list to the tag adapter.
 */
package app.live.gift

import app.util3.AppResources
import app.util3.AppUtils
import app.util3.StringDecoder
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.MeetMatchData

/**
 * LiveData observer that applies fetched MeetMatch data to the fragment.
 */
class MeetMatchDataHandler(private val fragment: MeetMatchFragment) : (MeetMatchData) -> Unit {
    override fun invoke(data: MeetMatchData) {
        fragment.scaleMode = MeetMatchFragment.ScaleMode.Success
        fragment.matchData = data
        // On a first review the price shown is 0 whatever the data says: a displayCallPrice of 60
        // is shown as 0, followed by a slash and the sb4 string.
        val displayPrice = if (AppUtils.isFirstReview()) 0 else data.displayCallPrice
        fragment.tvPrice?.text = "$displayPrice/${AppResources.getAppString(R.string.sb4)}"
        // A null list leaves tip null. updateAvatars then only clears the cached avatars, and the
        // name and description fall back to a decoded default.
        val tip = fragment.matchData?.list?.get(0)
        // The flag is set on the same object that setNewData receives, so the list reaches the
        // adapter with its first entry already checked.
        tip?.isCheck = true
        fragment.updateAvatars(tip?.avatars)
        fragment.tipName = tip?.name ?: StringDecoder.decode("")
        fragment.updateDescription(tip?.desc ?: StringDecoder.decode(""))
        fragment.adapterLazy.value.setNewData(data.list)
    }
}
