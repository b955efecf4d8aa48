package callmodel

/** A stage of a one-to-one call that calltrack.CallReporter reports; the call timer reports Begin on the first connected tick. */
enum class CallStage {
    Begin
}
