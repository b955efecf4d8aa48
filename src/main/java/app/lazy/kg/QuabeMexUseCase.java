package app.lazy.kg;

import app.live.model.Result2;

import beldafen.BeldaFenPlayStatus;
import beldafen.QuabeMexQuery;

import kotlin.coroutines.Continuation;

/**
 * Suspending contract: yields a Result2 of BeldaFenPlayStatus, or COROUTINE_SUSPENDED while waiting.
 */
public interface QuabeMexUseCase {
    Object fetchQuabeMex(QuabeMexQuery resolutionTarget, Continuation<? super Result2<BeldaFenPlayStatus>> continuation);
}
