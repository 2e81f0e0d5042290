// Stand-in for Lottie's LottieListener (the animation library is not served here).
package lottie;

public interface LottieListener<T> {
    void onResult(T result);
}
