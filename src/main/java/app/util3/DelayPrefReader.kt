/*
 * Returns the int preference stored under an encoded key, with 120 as the default.
 */
package app.util3

object DelayPrefReader: ()->Any? {
    override fun invoke(): Any? {
        return PageType.prefs
            .getInt(
                StringDecoder.decode("rsbae_untterhod_iraf"),
                120
            )
    }

}
