/*
 * Part of the backend stand-in (BackendServer): the calls of the Home screen's tabs and lists, answered from the Store's
 * users and live rooms.
 */
package backend;

final class HomeRoutes implements BackendServer.Routes {

    @Override
    public void register(BackendServer server) {
    }
}
