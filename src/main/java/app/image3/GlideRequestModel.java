package app.image3;

import kotlin.jvm.JvmInline;

/**
 * Value wrapper for the model of an image request.
 */
@JvmInline
public final class GlideRequestModel {

    /**
     * Formats any model, including null, inside the wrapper's name.
     */
    public static String describe(Object model) {
        return "GlideRequestModel(" + model + ")";
    }
}
