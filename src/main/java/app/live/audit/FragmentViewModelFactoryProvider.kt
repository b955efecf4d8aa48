/*
 * Hands ViewModel creation to the host activity's default factory, so ViewModels are built the way
 * the activity would build them.
 */
package app.live.audit

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentViewModelFactoryProvider(private val viewModel: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return viewModel.requireActivity().defaultViewModelProviderFactory
    }
}
