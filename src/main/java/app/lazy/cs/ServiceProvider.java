/*
 * Package-private contract for anything that can hand out a ContentApi.
 */
package app.lazy.cs;

interface ServiceProvider {
    ContentApi provideApi();
}
