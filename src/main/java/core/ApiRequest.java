/*
 * Subclasses supply only methodName and, when needed, version, params and encoding. The final
 * getters turn these into the BaseRequest values that HttpClient reads. Every request reports
 * method 1, which HttpClient sends as a POST.
 */
package core;

import app.async.BaseRequest;
import app.async.EncodingType;
import app.async.EventParamsBuilder;

/**
 * A payment backend call named by its method. The name and version select the endpoint,
 * "v<version>/<name>"; the params go as the body of a POST, as JSON unless encoding says otherwise.
 */
public abstract class ApiRequest extends BaseRequest {
    public abstract String methodName();

    /**
     * Defaults to 1, giving paths like "v1/<name>".
     */
    public int version() {
        return 1;
    }

    public EventParamsBuilder params() {
        // By default no params, so the request body is an empty object or form.
        return new EventParamsBuilder(null);
    }

    @Override
    public EncodingType encoding() {
        return Encoding.JSON;
    }

    @Override
    public final int getMethod() {
        // Final, so no subclass can switch to GET; HttpClient treats every method except 0 as a
        // POST.
        return 1;
    }

    @Override
    public final String getTargetPath() {
        // methodName "pay" with the default version gives "v1/pay", which HttpClient resolves
        // against its base URL.
        return "v" + version() + "/" + methodName();
    }

    @Override
    public final EventParamsBuilder getParams() {
        return params();
    }
}
