package app.chat.compose

import app.call.state.ContentComposable

/** The state that StateHolderFactory remembers for its target, built again when the target changes. */
class DateFields(val target: ContentComposable?)
