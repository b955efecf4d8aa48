package app.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

/** The scope of the fragment's view while it has one, so its jobs end with the view; else null. */
fun Fragment.lifecycleScopeOrNull(): LifecycleCoroutineScope? = viewLifecycleOwnerLiveData.value?.lifecycleScope
