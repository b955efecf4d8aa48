package app.errors2

/**
 * A frame that could not be handled: the frame's body and its two addresses (ReportPayload's
 * values), with the error code and its description. The event is named after the code in
 * lower case, and the two added keys are the snake case of the field names.
 */
internal class TypedError(
	data: String,
	from: String,
	to: String,
	val code: ErrorCode2,
	val msg: String
) : ReportPayload(data, from, to) {
	override val type: String
		get() = code.name.lowercase()

	override val details: Map<String, String>
		get() = super.details + mapOf("code" to code.name, "msg" to msg)
}
