package app.network4

/**
 * The scope a backend service is created in; its id is the inner service name that ServiceFactory
 * hands to the service's factory.
 * The id "biz" is chosen (no file gives it): ProviderRegistry creates every service in this scope.
 */
enum class ServiceScope(val id: String) {
    Biz("biz")
}
