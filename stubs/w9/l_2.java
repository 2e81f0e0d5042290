// Stands for Play Core's TaskCompletionSource under its obfuscated name (see TaskCallback).
package w9;

public final class l_2<T> extends TaskCallback<T> {
}
