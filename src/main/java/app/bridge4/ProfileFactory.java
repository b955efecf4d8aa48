package app.bridge4;

import app.event.EventParams;

import attributes.Attributes;

/**
 * Creates event parameters for a user id, optionally with attributes.
 */
public interface ProfileFactory {
    EventParams createProfile(String userId);

    EventParams createProfileWith(String userId, Attributes attributes);
}
