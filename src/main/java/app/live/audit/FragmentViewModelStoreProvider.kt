/*
 * Returns the host activity's ViewModelStore, so ViewModels resolved through it are scoped to that
 * activity rather than the fragment.
 */
package app.live.audit

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentViewModelStoreProvider(private val viewModel: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return viewModel.requireActivity().viewModelStore
    }
}
