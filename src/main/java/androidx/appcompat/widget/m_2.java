// The payment module's own holder of the merchant's service token, which the code names by its obfuscated name in this package.
package androidx.appcompat.widget;

public final class m_2 {
    /**
     * Set once in the constructor and never changed, so one instance always carries the same
     * token.
     */
    public final String a;

    public m_2(String serviceToken) {
        this.a = serviceToken;
    }
}
