/*
 * Status text tagged with a StatusType, which defaults to KEYWORD_TYPE_NONE.
 */
package app.status

import app.util3.AppUtils

data class StatusMessage(val type: StatusType = StatusType.KEYWORD_TYPE_NONE, val text: String = AppUtils.unscramble(""))
