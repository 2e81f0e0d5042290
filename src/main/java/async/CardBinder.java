/*
 * A single-method contract: prepare maps an EventParamsBuilder to an Outcome that carries a
 * String.
 */
package async;

import app.async.EventParamsBuilder;
import app.async.Outcome;

/**
 * Turns the card fields into the text that the binding API sends, or an error.
 */
public interface CardBinder {
    Outcome<String> prepare(EventParamsBuilder card);
}
