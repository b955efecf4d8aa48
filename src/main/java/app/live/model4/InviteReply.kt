/*
 * Models the two outcomes of an invite as a sealed hierarchy, so a when over InviteReply can be
 * exhaustive without an else branch. Both variants expose token(): the accepted variant returns
 * its session token and the rejected one returns its reason text, so callers must check the
 * subtype before treating the value as a token.
 */
package app.live.model4

import app.util3.unscramble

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
                append("Dgd(=fatiIat".unscramble())
                append(status)
                append(",tpf=rigGu o".unscramble())
                append(name)
                append(",Ui=l grm".unscramble())
                append(nickname)
                append(",em=na ".unscramble())
                append(avatar)
                append(",ia=n toc".unscramble())
                append(sessionToken)
                append(')')
            }
        }
    }

    data class RejectedReply(
        val reason: String
    ) : InviteReply() {
        override fun token(): String = reason

        override fun toString(): String {
            return buildString {
                append("E(otiy=tcnpam".unscramble())
                append(reason)
                append(')')
            }
        }
    }

    abstract fun token(): String
}
