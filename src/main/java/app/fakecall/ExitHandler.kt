package app.fakecall

/**
 * What SessionController keeps in exitHandlers: the uids whose fake call was triggered in this session
 * (CallStateNotifyCoroutine adds one once the trigger succeeds; CallStartCoroutine skips the uids already
 * there).
 */
typealias ExitHandler = String
