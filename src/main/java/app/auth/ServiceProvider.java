/*
 * Package-private contract that hands out a GroupRpcService; ServiceSupplier makes it public.
 */
package app.auth;

interface ServiceProvider {
    GroupRpcService getService();
}
