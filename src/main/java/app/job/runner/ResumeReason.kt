package app.job.runner

enum class ResumeReason {
    GoAsync,
    ResumeAsync,
    ResumeAsyncTimeOut,
    GoDelay,
    ResumeDelay,
    GoWaitForDependencies,
    ResumeWaitForDependencies,
    TimedOut,
    Complete
}
