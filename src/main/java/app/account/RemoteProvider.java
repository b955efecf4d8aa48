/*
 * Package-private contract that exposes a GroupRemoteSource; GroupConnection makes it public.
 */
package app.account;

interface RemoteProvider {
    GroupRemoteSource getRemoteSource();
}
