/*
 * Report settings; maxRetries becomes each ReportTarget's default retryLimit.
 */
package app.errors2

class ReportConfig {
	val filter: (String) -> Boolean = { true }
	var maxRetries: Int = 10
}
