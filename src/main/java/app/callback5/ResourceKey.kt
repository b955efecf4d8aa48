/*
 * Immutable value pairing a key and label with optional owner credentials.
 */
package app.callback5

import app.model7.Credentials

data class ResourceKey(val key: String, val label: String, val owner: Credentials?)
