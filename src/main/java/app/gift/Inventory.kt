/*
 * Holds gift and decoration lists, both of which are empty when omitted.
 */
package app.gift

import com.normetra.app.live.data.model.decoration.Decoration
import com.normetra.app.live.data.model.gift.Gift

data class Inventory(
    val gifts: List<Gift> = emptyList(),
    val decorations: List<Decoration> = emptyList()
)
