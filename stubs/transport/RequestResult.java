// Stands for the RTM library's request result (the library is not served); it is the library's upload result.
package transport;

import rtmlib.UploadResult;

public final class RequestResult extends UploadResult {
    public RequestResult(int code) {
        super(code);
    }
}
