/*
 * Reads a String array from PageType.prefs.getObject under an encoded key, passing null as the
 * default.
 */
package app.util3

object ArrayPrefReader: ()-> Array<String>? {
    override fun invoke(): Array<String>? {
        return PageType.prefs
            .getObject<Array<String>>(Array<String>::class.java, StringDecoder.decode("ar_ecauhsebnqt_econ"), null)
    }

}
