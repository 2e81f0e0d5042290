/*
 * Lists the two challenge kinds, each carrying the wire string toString returns, so smsChallenge
 * prints as sms_challenge.
 */
package bindings;

public enum ChallengeType {
    randomAmount("random_amt"),
    smsChallenge("sms_challenge");
    
    public final String value;

    private ChallengeType(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
