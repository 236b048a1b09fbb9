// Stand-in for the QHttpRequest of the Xiaomi game SDK's network library (not served): only the
// members the SDK code uses.
package cn.com.wali.basetool.io;

/**
 * One HTTP request as HttpUtils sends it: URL, body and content type, and whether it may go over
 * plain HTTP when MiLink fails.
 */
public class QHttpRequest {
    public enum RequestMethod {GET, POST}

    public String url;
    public byte[] body;
    public String contentType;
    public boolean canUseHttp = true;
    public RequestMethod method;
    private int readTimeout = 15000;

    public static QHttpRequest create(String url, RequestMethod method, byte[] body, String contentType) {
        QHttpRequest request = new QHttpRequest();
        request.url = url;
        request.method = method;
        request.body = body;
        request.contentType = contentType;
        return request;
    }

    /**
     * Fills what the caller left out: a GET carries no body, and a body without a type is a form.
     */
    public void prepare() {
        if (method == RequestMethod.GET) {
            body = null;
        } else if (contentType == null) {
            contentType = "application/x-www-form-urlencoded";
        }
    }

    public int getReadTimeout() {
        return readTimeout;
    }
}
