/*
 * Pairs a numeric status code with its label and an enabled flag.
 */
package status

data class UserStatus2(
    val code: Int,
    val label: String,
    val enabled: Boolean
)
