/*
 * SbpTask calls openBank once for each distinct redirect URL found in the poll replies.
 */
package bindings;

/**
 * How an SBP payment is handed to the payer's bank: the bank's page or app link.
 */
public interface SbpStep {
    void openBank(String url);
}
