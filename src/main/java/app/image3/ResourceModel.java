/*
 * Wraps an integer resource id as a value: equality and hashing use only resId, and toString
 * prints it as ResModel(id).
 */
package app.image3;

import kotlin.jvm.JvmInline;

@JvmInline
public final class ResourceModel {

    public final int resId;

    public ResourceModel(int resId) {
        this.resId = resId;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof ResourceModel && resId == ((ResourceModel) o).resId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(resId);
    }

    @Override
    public final String toString() {
        return "ResModel(" + resId + ")";
    }
}
