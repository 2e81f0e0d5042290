// Stand-in for kotlin.text.Charsets (UTF_8) under another name.
package text;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

public final class TextEncodings {
    private TextEncodings() {
    }

    public static final Charset charset = Charsets.UTF_8;
}
