package app.referrer2;

import json.JsonObjectWrapper;

/**
 * Referrer data that can be checked and serialized to JSON.
 * <p>
 * Contract:
 * <ul>
 *     <li>{@link #isValid()} reports whether the entry has a positive timestamp.</li>
 *     <li>{@link #isComplete()} reports whether the entry is valid and has extra fields.</li>
 *     <li>{@link #toBundle()} returns the entry as a JSON object.</li>
 * </ul>
 */
public interface ReferrerEntry {

    long getTimestamp();

     boolean isValid();

    boolean isComplete();

    JsonObjectWrapper toBundle();
    /**
     * Same fields as toBundle except the timestamp, so two lookups with equal data produce equal
     * output.
     */
    JsonObjectWrapper toPartialBundle();
}
