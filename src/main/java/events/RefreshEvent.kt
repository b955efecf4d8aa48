package events

/** Posted on the bus once the call rebate has been received (DranoTixCoroutine), so that what shows the rebate reloads. */
class RefreshEvent
