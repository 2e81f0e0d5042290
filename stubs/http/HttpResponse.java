// Stands for the RTM library's HTTP response (the library is not served): the status code, or the Throwable the send ended with.
package http;

public final class HttpResponse {
    public final Object result;

    public HttpResponse(Object result) {
        this.result = result;
    }
}
