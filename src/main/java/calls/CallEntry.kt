package calls

/**
 * Where a chat's pay check before a send comes from (ChatFragment.checkPayBeforeSend, through
 * TwoArgFunctionReference): its name goes with the recharge page's expose and click events.
 */
class CallEntry(val name: String)
