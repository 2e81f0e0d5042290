/*
 * Two shared constants cover the usual cases. HttpClient compares getId against FORM.id, so any
 * Encoding with id 1 is sent as a form and any other id as JSON. The class is open and its
 * constructor is public.
 */
package core;

import app.async.EncodingType;

/**
 * How a request's params are sent: as a JSON object (id 0) or as an HTML form (id 1).
 */
public class Encoding implements EncodingType {
    public static final Encoding JSON = new Encoding(0);
    public static final Encoding FORM = new Encoding(1);

    public final int id;

    public Encoding(int id) {
        this.id = id;
    }

    @Override
    public final int getId() {
        return this.id;
    }
}
