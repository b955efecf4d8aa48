/*
 * Declares creation of EventParams for a user id, optionally with an EventCategory.
 */
package app.bridge4;

import app.event.EventParams;

import analytics.EventCategory;

public interface ProfileFactory {
    EventParams createProfile(String userId);

    EventParams createProfileWith(String userId, EventCategory attributes);
}
