// Stand-in for the Privonor SDK's HTTP error (io.privonor.core.net.HttpException2), which HttpClient
// and HttpResult carry: the message, the HTTP or client code, and the error body or cause.
package io.privonor.core.net;

public class HttpException2 extends Exception {
    public HttpException2(String message, String body, int code) {
        super(message + " (" + code + "): " + body);
    }

    public HttpException2(String message, Throwable cause, int code) {
        super(message + " (" + code + ")", cause);
    }

    public HttpException2(String message, int code) {
        super(message + " (" + code + ")");
    }
}
