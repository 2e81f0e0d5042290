/*
 * Two modes, each carrying the string toString returns, so enabled prints as sbpTokensEnabled.
 */
package bindings;

public enum SbpTokensMode {
    enabled("sbpTokensEnabled"),
    disabled("sbpTokensDisabled");
    
    public final String value;

    private SbpTokensMode(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
