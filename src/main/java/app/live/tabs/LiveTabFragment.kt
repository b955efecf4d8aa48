/*
 * Fragment whose construction installs an empty view-model map, whose initViews adds nothing, and
 * whose loadViewModel looks up a parent-scoped UserBalanceViewModel.
 */
package app.live.tabs

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragmentHelper
import app.live.upload.UserBalanceViewModel
import com.normetra.app.live.R
import java.util.HashMap

class LiveTabFragment : BaseFragmentHelper() {

    init {
        viewModels = HashMap()
        // Lookup of the root layout; built here but never invoked.
        val rootViewLookup = { rootView?.findViewById<ConstraintLayout>(R.id.kad) }
    }

    override fun initViews() {

    }

    fun loadViewModel() {
        val fragment = parentFragment
        if (fragment != null) {
            // Scoping the provider to the parent fragment yields the instance the parent and its
            // other children share; with no parent, no lookup happens.
            val model = ViewModelProvider(fragment).get(UserBalanceViewModel::class.java)
        }
    }
}
