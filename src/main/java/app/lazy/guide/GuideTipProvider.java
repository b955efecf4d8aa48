package app.lazy.guide;

import app.lazy.jv.GuideTipRepository;

/**
 * Entry point of the application's component that GuideTipServiceHolder casts it to, to get the
 * GuideTipRepository.
 */
public interface GuideTipProvider {
    GuideTipRepository getGuideTipRepository();
}
