package app.notify;

import notify.NotifySource;

/**
 * Package-private entry point of the application's component: NotifyHolder casts the component to it
 * and reads the NotifySource. Reached from outside the package only through NotifyHandler.
 */
interface NotifyProvider {
    NotifySource getNotifier();
}
