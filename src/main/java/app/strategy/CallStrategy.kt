package app.strategy

/**
 * How a call screen runs for its scene. BaseCallActivity2 picks [AutoCallStrategy] for the
 * AutoCall scene and [DefaultCallStrategy] for every other one; no caller reads a member of it.
 */
interface CallStrategy

/** The strategy of a call that the app starts by itself (the AutoCall scene). */
class AutoCallStrategy : CallStrategy

/** The strategy of every call scene other than AutoCall. */
class DefaultCallStrategy : CallStrategy
