/*
 * Marker interface that adds no members of its own to Contract.
 */
package app.contract;

public interface ContractMarker extends Contract {
}
