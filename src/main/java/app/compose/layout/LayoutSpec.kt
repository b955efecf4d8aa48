package app.compose.layout

/** What a scoped modifier lays out (DownloadHelper2.createModifier hands it to the factory). */
interface LayoutSpec
