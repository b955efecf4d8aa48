package app.ui.click

/** An Android resource type, by the name Resources.getIdentifier takes for it. */
enum class ResType(val typeName: String) {
    DIMEN("dimen"),
}
