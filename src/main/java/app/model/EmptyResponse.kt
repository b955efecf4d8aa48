package app.model

/**
 * The body of a form call whose answer carries nothing the caller reads (UserApi2's deleteRedDot
 * and wearItem): the call's success is all that matters.
 */
class EmptyResponse
