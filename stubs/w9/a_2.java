// Stands for Play Core's OnCompleteListener (the Play Core task API is not served): b is onComplete.
package w9;

public interface a_2<T> {
    void b(p<T> task);
}
