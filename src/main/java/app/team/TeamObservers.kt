package app.team

/**
 * The holder of the team observers that NimSdkInitializer registers with the IM SDK
 * (app.teams.TeamRemoveObserver and ChatEventObserver's team updates); the initializer touches it
 * before it makes them.
 */
object TeamObservers
