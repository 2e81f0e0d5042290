/*
 * The only contract is prepare, with no arguments and no result.
 */
package app.cards.state;

/**
 * State of the camera card scanner that a ParcelableCardState carries to the bind screen.
 */
public interface CardState {
    void prepare();
}
