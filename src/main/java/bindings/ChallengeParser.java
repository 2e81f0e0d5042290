/*
 * Turns a JSON object into ChallengeInfo, accepting only the "random_amt" and "sms_challenge"
 * methods and throwing an ExceptionEvent for any other. The fields status, authorize_currency and
 * verification_id are read with getString; the amount label and masked phone are read with
 * getOptionalString.
 */
package bindings;

import app.async.EventParamsBuilder;
import app.async.EventValue;
import app.async.ExceptionEvent;
import ii.l_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChallengeParser extends Lambda implements Function1 {
    public static final ChallengeParser INSTANCE = new ChallengeParser();

    public ChallengeParser() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        EventValue json = (EventValue) obj;
        l_2.f("json", json);

        EventParamsBuilder obj2 = json.asKindSix();
        String method = obj2.getString("method");

        ChallengeType challengeMethod;

        // The method is checked before any other field is read, so an unknown method fails with
        // "Unsupported challenge method" even when the rest of the object is valid.
        if (l_2.a(method, "random_amt")) {
            challengeMethod = ChallengeType.randomAmount;
        } else if (l_2.a(method, "sms_challenge")) {
            challengeMethod = ChallengeType.smsChallenge;
        } else {
            throw new ExceptionEvent("Unsupported challenge method", null);
        }

        String status = obj2.getString("status");
        String currencyId = obj2.getString("authorize_currency");
        String verificationId =obj2.getString("verification_id");
        String amountLabel = obj2.getOptionalString("authorize_amount_format");
        String maskedPhone = obj2.getOptionalString("masked_phone_for_sms");

        // Constructor order differs from read order: verificationId comes before currencyId.
        return new ChallengeInfo(challengeMethod, status, verificationId, currencyId, amountLabel, maskedPhone);
    }
}
