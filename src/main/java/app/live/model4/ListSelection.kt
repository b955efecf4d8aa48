/*
 * Either no selection, printed as "None", or a list of accepted replies with a checked flag.
 */
package app.live.model4

sealed interface ListSelection {
    data object NoneSelection : ListSelection {
        override fun toString(): String = "None"
    }

    data class Selected(
        val items: List<InviteReply.AcceptedReply>,
        val checked: Boolean,
    ) : ListSelection
}
