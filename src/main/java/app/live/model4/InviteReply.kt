package app.live.model4

import app.util3.unscramble as DrawableSetter

sealed class InviteReply {
    data class AcceptedReply(
        val status: String,
        val name: String,
        val nickname: String,
        val avatar: String,
        val sessionToken: String
    ) : InviteReply() {
        override fun token(): String = sessionToken

        override fun toString(): String {
            return buildString {
                append("Dgd(=fatiIat".DrawableSetter())
                append(status)
                append(",tpf=rigGu o".DrawableSetter())
                append(name)
                append(",Ui=l grm".DrawableSetter())
                append(nickname)
                append(",em=na ".DrawableSetter())
                append(avatar)
                append(",ia=n toc".DrawableSetter())
                append(sessionToken)
                append(')')
            }
        }
    }

    data class RejectedReply(
        val reason: String
    ) : InviteReply() {
        /**
         * For a rejection, the reason is returned in place of a token.
         */
        override fun token(): String = reason

        override fun toString(): String {
            return buildString {
                append("E(otiy=tcnpam".DrawableSetter())
                append(reason)
                append(')')
            }
        }
    }

    /**
     * Accepted replies return the session token and rejected ones the reason. Callers get a string
     * either way and must check the subtype to tell the two apart.
     */
    abstract fun token(): String
}
