package app.lazy.kg;

/**
 * Package-private source of the mall info use case, published through QuabeMexSource.
 */
interface QuabeMexProvider {
    QuabeMexUseCase getQuabeMexUseCase();
}
