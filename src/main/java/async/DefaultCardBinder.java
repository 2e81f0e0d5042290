/*
 * Turns a card's EventParamsBuilder into an Outcome<String> by handing it to the one ContentParser
 * this binder owns.
 */
package async;

import app.async.EventParamsBuilder;
import app.async.Outcome;

/**
 * Writes the card fields as one JSON object.
 */
public final class DefaultCardBinder implements CardBinder {
    public final ContentParser serializer = new ContentParser();

    @Override
    public final Outcome<String> prepare(EventParamsBuilder card) {
        return this.serializer.query(card);
    }
}
