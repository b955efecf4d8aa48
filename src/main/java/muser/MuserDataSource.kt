package muser

/**
 * The muser action source that the application's component hands out.
 */
interface MuserDataSource
