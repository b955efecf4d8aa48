/*
 * Gson model of one selectable mode option: a type code, name, cover, description and selected
 * flag. All five feed equals, hashCode and the debug string.
 */
package app.live.model4

import app.coroutine.BooleanAppender
import app.imageload.FieldPrinter
import app.util.StringFieldHelper
import app.util3.StringDecoder2
import com.google.gson.annotations.SerializedName

class ThemeOption {
    @SerializedName("mode_type")
    val modeType = 0

    /**
     * Gson creates the object through the no-arg constructor, so keys absent from the JSON keep
     * these initializer values while present keys overwrite them.
     */
    @SerializedName("name")
    val name: String? = StringDecoder2.unscramble("")

    @SerializedName("cover")
    private val cover: String? = StringDecoder2.unscramble("")

    @SerializedName("description")
    private val description: String? = StringDecoder2.unscramble("")

    /**
     * The setter is private and no method assigns it, so outside code only reads the parsed flag.
     */
    @SerializedName("selected")
    var selected = false
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThemeOption) return false
        if (modeType != other.modeType) return false
        if (name != other.name) return false
        if (cover != other.cover) return false
        if (description != other.description) return false
        return (selected == other.selected)
    }

    override fun hashCode(): Int {
        var result: Int = modeType
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (cover?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        // Boolean.hashCode gives 1231 for true and 1237 for false, so options differing only in
        // selected still hash apart.
        result = 31 * result + selected.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder2.unscramble("Lopoe=dIoeefyM(iepneTdvymT"))
        FieldPrinter.appendIntAndText(builder, modeType, ",em=na ")
        StringFieldHelper.appendStringField(builder, name, ",eocv= r")
        StringFieldHelper.appendStringField(builder, cover, ",cidp ts=neior")
        StringFieldHelper.appendStringField(builder, description, ",e=csde lte")
        // BooleanAppender receives the selected flag together with ')' as the closing character.
        return BooleanAppender.appendBoolean(builder, selected, ')')
    }
}
