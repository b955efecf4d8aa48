/*
 * Bundles gift species, labelled groups and optional text; every field defaults to empty or null.
 */
package app.gift

data class GiftCatalog(
    val species: List<GiftSpecieEntry> = emptyList(),
    val groups: List<LabelledList> = emptyList(),
    val info: GiftDisplayText? = null
)
