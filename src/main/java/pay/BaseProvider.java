package pay;

/**
 * The pay server's answer to the cancel notify (app.request.CancelNotifyRequest): the caller,
 * app.billing.CancelPayNotifyCallback, only logs it, so no field of it is read.
 */
public class BaseProvider {
}
