// Stands for Play services' ApiException under the name the app-set client uses.
package errors;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class ApiFailure extends ApiException {
    public ApiFailure(Status status) {
        super(status);
    }
}
