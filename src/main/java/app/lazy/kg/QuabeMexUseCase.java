package app.lazy.kg;

import app.live.model.Result2;

import beldafen.QuabeMex;
import beldafen.QuabeMexQuery;

import kotlin.coroutines.Continuation;

/**
 * Suspending contract: yields a Result2 of QuabeMex, or COROUTINE_SUSPENDED while waiting.
 */
public interface QuabeMexUseCase {
    Object fetchQuabeMex(QuabeMexQuery resolutionTarget, Continuation<? super Result2<QuabeMex>> continuation);
}
