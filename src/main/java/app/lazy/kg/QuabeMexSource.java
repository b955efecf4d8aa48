package app.lazy.kg;

/**
 * Public face of QuabeMexProvider, exposing getQuabeMexUseCase to other packages.
 */
public interface QuabeMexSource extends QuabeMexProvider {
}
