// Stands for an outlined step of a Kotlin data class hashCode: adds a string's hash to the running hash, then multiplies.
package cf;

public final class f0_2 {
    private f0_2() {
    }

    public static int a(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
