package app.fakecall

/**
 * What SessionController keeps in exitHandlers, in the order they were added. No file adds one or
 * calls one yet, so the type declares no member.
 */
interface ExitHandler
