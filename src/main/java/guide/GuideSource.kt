package guide

/**
 * The guide source that the application's component hands out.
 */
interface GuideSource
