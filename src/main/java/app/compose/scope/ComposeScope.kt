package app.compose.scope

/** The scope a scoped modifier is made in (DownloadHelper2.createModifier hands it to the factory). */
interface ComposeScope
