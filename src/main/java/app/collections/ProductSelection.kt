package app.collections

import com.normetra.app.live.lib_commons.services.pay.model.Product

/**
 * The product that a one-product pay dialog sells (MeldeLorDialog): the first one of the
 * seven-day pay guide type, the one that its onProductLoaded shows; null when there is none.
 */
fun List<Product>.selectProduct(): Product? = firstOrNull { it.sevenPayGuide() }
