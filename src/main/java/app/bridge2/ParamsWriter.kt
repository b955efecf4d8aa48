/*
 * Writes three entries into the caller's params map from a DetectIssueStatus, overwriting any
 * prior values: a fixed name, the tag (or a fallback when the tag is null), and isSuccess() as
 * "true" or "false".
 */
package app.bridge2

import analytics2.DetectIssueStatus
import app.util3.AppUtils

class ParamsWriter(
	private val tag: String?,
	private val params: HashMap<String, String>
) : (DetectIssueStatus) -> Unit {
	override fun invoke(p1: DetectIssueStatus) {
		params[AppUtils.unscramble("name")] = AppUtils.unscramble("stbdFcmaiIdekbeu")
		params[AppUtils.unscramble("eItdenv")] = tag ?: AppUtils.unscramble("")
		params[AppUtils.unscramble("data")] = p1.isSuccess().toString()
	}
}
