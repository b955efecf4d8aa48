package item

/**
 * The item source that the application's component hands out.
 */
interface ItemSource
