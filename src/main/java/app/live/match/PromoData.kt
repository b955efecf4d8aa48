package app.live.match

import app.util3.AppUtils
import app.camera.dispatch.FieldAppender as ToStringParts
import relation2.RelationType

internal data class PromoData(
    val link: String,
    val title: String,
    val description: String,
    val source: RelationType
) {
    /**
     * Each field is appended after its label string. source is appended last, followed by a
     * closing parenthesis.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.unscramble("CrdthfltgoSlstgi=eiGomfepDrnianoaiiUnliaRD(ma"))
        ToStringParts.append(builder, link, ",t=Ngem fai")
        ToStringParts.append(builder, title, ",gmaar=Ntete ")
        ToStringParts.append(builder, description, ",ep=ty ")
        return builder.append(source).append(')').toString()
    }
}
