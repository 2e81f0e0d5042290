// Stand-in for kotlin.coroutines.Continuation where resumeWith is called under the obfuscated name f.
package zh;

public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {
    default void f(Object result) {
        resumeWith(result);
    }
}
