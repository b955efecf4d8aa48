package app.errors2

/**
 * One error report for ReportSender: the analytics event named type with details as its values,
 * sent only when isRetryable (ReportTarget decides it by the user's sampling bucket).
 */
internal abstract class Diagnostic {
	abstract val type: String

	abstract val details: Map<String, String>

	abstract val isRetryable: Boolean
}
