// Stand-in for kotlin.text.Regex under its obfuscated name; a is matches.
package qi;

import java.io.Serializable;

import kotlin.text.Regex;

public final class d_2 implements Serializable {
    private final Regex regex;

    public d_2(String pattern) {
        this.regex = new Regex(pattern);
    }

    public boolean a(CharSequence input) {
        return this.regex.matches(input);
    }

    @Override
    public String toString() {
        return this.regex.toString();
    }
}
