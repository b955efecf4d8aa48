package app.font

enum class TypeWeight {
    Normal,
    Medium,
    SemiBold,
    Bold,
    ExtraBold
}
