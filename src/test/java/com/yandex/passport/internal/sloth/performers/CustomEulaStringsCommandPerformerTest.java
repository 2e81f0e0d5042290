/*
 * Checks that CustomEulaStringsCommandPerformer answers with a JSON object holding only those
 * requested keys for which the auth properties give a value.
 */
package com.yandex.passport.internal.sloth.performers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.sloth.WebAmEulaSupport;
import com.yandex.passport.sloth.command.CommandResult;
import com.yandex.passport.sloth.command.JsonSlothCommand;
import com.yandex.passport.sloth.command.data.CustomEulaStringsData;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomEulaStringsCommandPerformerTest {

    @Test
    public void answersTheAskedKeysThatHaveAValue() {
        AuthProperties.Builder builder = new AuthProperties.Builder();
        // Only the user agreement URL is set; the privacy policy text stays unset.
        builder.userAgreementUrl = "https://terms.example/agreement";
        WebAmEulaSupport support = new WebAmEulaSupport(RuntimeEnvironment.getApplication(), builder.build());

        Object result = new CustomEulaStringsCommandPerformer(support).performCommand(null,
                new CustomEulaStringsData(Arrays.asList("userAgreementUrl", "privacyPolicyText", "unknownKey")), null);

        // On success the value is a JsonSlothCommand, and its data field is the answer object.
        JSONObject json = ((JsonSlothCommand) ((CommandResult.Success<?, ?>) result).value).data;
        assertEquals("https://terms.example/agreement", json.optString("userAgreementUrl"));
        // A known key without a value and an unknown key are both left out of the object entirely.
        assertFalse(json.has("privacyPolicyText"));
        assertFalse(json.has("unknownKey"));
    }
}
