/*
 * Maps a ResendResult to a GuessResult for verifySbpToken: a status equal to "success" gives 1,
 * any other status gives 2, and attemptsLeft is copied unchanged.
 */
package bindings;

public final class SbpVerifyMapper extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public static final SbpVerifyMapper INSTANCE = new SbpVerifyMapper();

    public SbpVerifyMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ResendResult resendResult = (ResendResult) obj;
        ii.l_2.f("response", resendResult);
        return new GuessResult(ii.l_2.a(resendResult.status, "success") ? 1 : 2, resendResult.attemptsLeft);
    }
}
