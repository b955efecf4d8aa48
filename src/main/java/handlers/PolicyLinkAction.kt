package handlers

import app.login.phone.LoginActivity
import app.ui5.PrivacySpan
import app.util3.SpanHighlighter

/**
 * Span factory for the policy link of the login screen's consent line: each highlighted
 * occurrence gets its own span that opens the privacy policy page. kind is the caller's
 * variant; the login screen passes 0, the only one there is.
 */
class PolicyLinkAction(private val host: LoginActivity, private val kind: Int) :
    SpanHighlighter.SpanFactory {
    override fun createSpan(): Any = PrivacySpan(host)
}
