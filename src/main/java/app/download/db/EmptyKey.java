/*
 * Entity with no fields, so EmptyKeyInsertAdapter binds both of its columns to null.
 */
package app.download.db;

public final class EmptyKey {
}
