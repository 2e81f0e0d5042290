/*
 * Single-method callback that receives one String value.
 */
package app.cards.model;

public interface StringCallback {
    void onValue(String value);
}
