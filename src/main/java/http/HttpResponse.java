package http;

/**
 * Status code and body of one request sent through HttpUtils.
 */
public class HttpResponse {
    public int statusCode;
    public byte[] body;

    /**
     * Returns the stored array itself, not a copy.
     */
    public byte[] getBody() {
        return body;
    }
}
