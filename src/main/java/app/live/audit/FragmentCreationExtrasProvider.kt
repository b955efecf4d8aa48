/*
 * Supplies the CreationExtras for a ViewModel lookup: the nullable productFragment source's value
 * when it yields one, otherwise the host activity's default extras.
 */
package app.live.audit

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCreationExtrasProvider(private val viewModel: Fragment) : () -> CreationExtras {

    private val productFragment: (() -> CreationExtras?)? = null

    override fun invoke(): CreationExtras {
        return if (productFragment != null) {
            productFragment.invoke() ?: viewModel.requireActivity().defaultViewModelCreationExtras
        } else {
            viewModel.requireActivity().defaultViewModelCreationExtras
        }
    }
}
