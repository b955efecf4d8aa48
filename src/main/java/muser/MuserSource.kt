package muser

/**
 * The muser source that the application's component hands out.
 */
interface MuserSource
