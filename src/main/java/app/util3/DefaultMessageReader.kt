/*
 * Returns the string preference stored under an encoded key, with PageType.Message.key as the
 * default.
 */
package app.util3

object DefaultMessageReader: ()->Any? {
    override fun invoke(): Any? {
        return PageType.prefs.getString(
            StringDecoder.decode("arrthra_to_ucncnbe"),
            PageType.Message.key
        )
    }

}
