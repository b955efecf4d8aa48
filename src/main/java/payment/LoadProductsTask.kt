package payment

import kotlinx.coroutines.CoroutineScope

/**
 * The reload after a VIP payment (VipCardActivity.paySuccess): the cards again, handed on with
 * scene so that VipCardPayResultHandler patches the bought card, then the coin products.
 */
class LoadProductsTask(
    private val model: PaymentViewModel,
    private val scene: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.loadCards(scene)
        model.loadProducts(scene)
    }
}
