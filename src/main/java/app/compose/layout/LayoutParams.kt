package app.compose.layout

/** The optional layout values of a scoped modifier (DownloadHelper2.createModifier hands them on). */
interface LayoutParams
