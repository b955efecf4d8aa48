package app.util3

/** Shared marker values. */
object Constants {
    /** The scene of an event that names none (ComposeDialogFragment's show event). */
    const val DEFAULT: String = ""
}
