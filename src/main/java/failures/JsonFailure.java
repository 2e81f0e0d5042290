/*
 * Keeps the parse exception; toString puts that exception's own toString after a fixed prefix.
 */
package failures;

import ct.loglist.LogListResult;

/**
 * The log list was not valid JSON of the expected shape.
 */
public final class JsonFailure extends LogListResult.Failure {
    public final Exception exception;

    public JsonFailure(Exception exception) {
        this.exception = exception;
    }

    @Override
    public final String toString() {
        return "log-list.json failed to load with " + exception;
    }
}
