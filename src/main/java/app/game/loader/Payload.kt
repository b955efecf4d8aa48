package app.game.loader

import app.chat.compose.ListAppender
import app.text.StringFieldAppender
import app.util3.AppUtils

data class Payload(
  val key: String,
  val value: String,
  val extras: Map<String?, Any?>?
) {
  /**
   * Fields are appended in order, and ListAppender.appendMap adds the extras and closes the text with
   * ')'.
   */
  override fun toString(): String {
    val builder = StringBuilder()
    builder.append(AppUtils.unscramble("Gna=feemIdg(Imoa"))
    StringFieldAppender.appendField(builder, key, ",mr=d oIo")
    StringFieldAppender.appendField(builder, value, ",at=da ")
    return ListAppender.appendMap(builder, extras, ')')
  }
}
