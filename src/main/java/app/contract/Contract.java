package app.contract;

/**
 * The type that ContractMarker marks.
 */
public interface Contract {
}
