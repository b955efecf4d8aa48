package app.data;

/**
 * The event holder that a paging view model keeps beside its data (RecoVideoSource.events). No
 * file of the project reads or sets a member of it.
 */
public final class EventHolder {
}
