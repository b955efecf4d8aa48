package app.network4

/**
 * The scope a backend service is created in; its id is the inner service name that ServiceFactory
 * hands to the service's factory.
 * ProviderRegistry creates every service in this scope.
 */
enum class ServiceScope(val id: String) {
    Biz("biz")
}
