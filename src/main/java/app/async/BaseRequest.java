/*
 * Default Request implementation whose getters each return a new EventParamsBuilder built with
 * null, so no caller shares an instance; getUrlExtra is final and cannot be overridden.
 */
package app.async;

public abstract class BaseRequest implements Request {
    @Override
    public EventParamsBuilder getHeadersExtra() {
        return new EventParamsBuilder(null);
    }

    @Override
    public EventParamsBuilder getParams() {
        return new EventParamsBuilder(null);
    }

    @Override
    public final EventParamsBuilder getUrlExtra() {
        return new EventParamsBuilder(null);
    }
}
