// Stands for the push SDK's token store interface (the maker's push SDK is not served).
package token;

public interface TokenStorage {
    String getToken();

    void setToken(String token);

    /** A new token from the push service replaces the stored one. */
    default void onToken(String token) {
        setToken(token);
    }
}
