package keys

import app.util3.AppUtils

/** A map key of a counting loop (LiveStatusActivity): the scrambled label, unscrambled, then the index. */
object KeyBuilder {
    @JvmStatic
    fun build(label: String, sb: StringBuilder, index: Int): String =
        sb.append(AppUtils.unscramble(label)).append(index).toString()
}
