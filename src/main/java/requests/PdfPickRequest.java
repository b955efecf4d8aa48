package requests;

import java.util.Map;

/**
 * The uploadPdf command's request: the page's parameters as sent. SessionProvider.handleResult
 * opens the document picker whatever they hold.
 */
public final class PdfPickRequest {
    public final Map<String, Object> params;

    public PdfPickRequest(Map params) {
        this.params = params;
    }
}
