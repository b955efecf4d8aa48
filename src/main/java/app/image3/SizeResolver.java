package app.image3;

import kotlin.coroutines.Continuation;

/**
 * Resolves the size used for an image request.
 */
public interface SizeResolver {

    /**
     * Resolve the size to use for the request.
     *
     * <p>This suspends; the resolved size is delivered through {@code continuation}.
     *
     * @param continuation receives the resolved {@link GlideSize}.
     * @return the result or the suspension marker.
     */
    Object resolveSize(Continuation<? super GlideSize> continuation);
}
