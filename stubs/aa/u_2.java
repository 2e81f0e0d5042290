// Stand-in for com.google.firebase.components.Lazy under its obfuscated name.
package aa;

import com.google.firebase.components.Lazy;
import com.google.firebase.inject.Provider;

public class u_2<T> extends Lazy<T> implements ja.a_2<T> {
    public u_2(Provider<T> provider) {
        super(provider);
    }
}
