package app.model;

/**
 * The pay server's answer to a purchase sent by app.request.ServiceRequest (PurchaseManager reads
 * it): the transaction id it echoes, the purchase's status (1 done, 2 needs the pay details, 3
 * refused with a message), a code and a message. HttpRequest.parseBody fills it with Gson; the JSON
 * names are the snake case of the field names.
 */
public final class ContactResult {
    private int code;
    private String tid;
    private int status;
    private String message;

    public int code() {
        return code;
    }

    public String tid() {
        return tid;
    }

    public int status() {
        return status;
    }

    public String message() {
        return message;
    }

    /** Status 1 is the one HttpRequest takes as success. */
    public boolean isSuccess() {
        return status == 1;
    }

    @Override
    public String toString() {
        return "ContactResult(code=" + code + ", tid=" + tid + ", status=" + status + ", message=" + message + ")";
    }
}
