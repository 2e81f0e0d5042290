// Stands for the analytics SDK's RTM library result of one upload (the library is not served): 0 sent, 1 other failure, 2 I/O failure, 3 TLS failure.
package rtmlib;

public class UploadResult {
    public final int code;

    public UploadResult(int code) {
        this.code = code;
    }
}
