package app.live.room2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.follow.FollowGirlFragment
import tabkey.TabKeyMapper
import com.normetra.app.live.R

/**
 * One page of the follow tab (ValueLookup builds one per tab key). The follow tab has one page,
 * the followed-users list (FollowGirlFragment), which this container shows as its child for the
 * "following" tab; a container for any other key stays empty.
 */
class TabContainerFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = View.generateViewId() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val key = arguments?.getString(KEY_TAB)
        if (savedInstanceState == null && key == TabKeyMapper.keyOf(R.string.follow_tab_main)) {
            childFragmentManager.beginTransaction().replace(view.id, FollowGirlFragment()).commit()
        }
    }

    companion object {
        private const val KEY_TAB = "tab_key"

        @JvmStatic
        fun newInstance(key: String): TabContainerFragment =
            TabContainerFragment().apply { arguments = Bundle().apply { putString(KEY_TAB, key) } }
    }
}
