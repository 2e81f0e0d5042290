// Stand-in for kotlin.coroutines.CoroutineContext under its obfuscated name; a_2.a_3.c is Element.plus.
package zh;

import kotlin.coroutines.CoroutineContext;

public interface f_2 extends CoroutineContext {
    interface a_2 extends CoroutineContext.Element {
        final class a_3 {
            private a_3() {
            }

            public static CoroutineContext c(CoroutineContext.Element element, CoroutineContext context) {
                return element.plus(context);
            }
        }
    }
}
