/*
 * Relation screen state, where RelationViewModel fills userId with the gift's coin price text.
 */
package relation2

import app.bindrequest.ItemInfo

data class RelationState2(
    val relationType: RelationType,
    val info: ItemInfo,
    val userId: String,
)
