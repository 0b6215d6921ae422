// Stand-in for the outside service FreakOut RFP ad SDK (jp.fout.rfp.android.sdk): a failed HTTP request.
package jp.fout.rfp.android.sdk.http;

/** A request that got no usable answer. */
public class HttpRequestException extends Exception {
    public HttpRequestException(String message) {
        super(message);
    }
}
