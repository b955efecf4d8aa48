package defaults

/** Default values of the app's stored switches: switchOn is the value a switch takes when it is turned on. */
object DefaultFlags {
    const val switchOn: Boolean = true
}
