package app.live.model3

enum class PurchaseStatus {
    NONE,
    BEAN,
    SPECIE
}
