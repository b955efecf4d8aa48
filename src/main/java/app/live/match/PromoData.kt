/*
 * Holds a promo's link, title, description and RelationType source as an immutable value, and
 * builds a readable string of all four fields for logging or debugging.
 */
package app.live.match

import app.util3.AppUtils
import app.camera.dispatch.FieldAppender
import relation2.RelationType

internal data class PromoData(
    val link: String,
    val title: String,
    val description: String,
    val source: RelationType
) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.unscramble("CrdthfltgoSlstgi=eiGomfepDrnianoaiiUnliaRD(ma"))
        FieldAppender.append(builder, link, ",t=Ngem fai")
        FieldAppender.append(builder, title, ",gmaar=Ntete ")
        FieldAppender.append(builder, description, ",ep=ty ")
        // The source is appended through its own toString, not through FieldAppender like the
        // three text fields, and a closing parenthesis ends the string.
        return builder.append(source).append(')').toString()
    }
}
