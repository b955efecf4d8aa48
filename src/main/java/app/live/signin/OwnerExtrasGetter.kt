package app.live.signin

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Third supplier for ViewModelLazy; read only when the view model is first created.
 */
class OwnerExtrasGetter(
    private val owner: ComponentActivity
) : Function0<CreationExtras> {

    // No custom extras producer; falls back to the owner's default extras.
    private val extrasProducer: (() -> CreationExtras)? = null

    /**
     * The producer is always null here, so the activity's defaults are always returned.
     */
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
    }
}
