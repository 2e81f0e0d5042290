/*
 * Checks that a WebCase's result stays pending after its start page begins loading. The result is
 * completed with parseResult's value once onReturnUrl receives a url. ReturnCase maps any url
 * containing status=ok to true.
 */
package com.yandex.passport.internal.ui.common.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import kotlinx.coroutines.CompletableDeferred;

public class WebCaseTest {

    private static final class ReturnCase extends WebCase<Boolean> {
        @Override
        public Boolean parseResult(String str) {
            return str.contains("status=ok");
        }

        @Override
        public String getUrl() {
            return "https://portal.example/auth";
        }

        @Override
        public String getWebAmUrl() {
            return getUrl();
        }

        @Override
        public boolean isFinished() {
            return false;
        }
    }

    @Test
    public void returnUrlCompletesResultWithParsedValue() {
        ReturnCase webCase = new ReturnCase();
        webCase.onPageStarted("https://portal.example/auth");
        CompletableDeferred result = webCase.getResult();
        assertFalse(result.isCompleted());

        // The url contains status=ok, so parseResult yields true, and that becomes the completed
        // value.
        webCase.onReturnUrl("https://portal.example/finish?status=ok");

        assertTrue(result.isCompleted());
        assertEquals(Boolean.TRUE, result.getCompleted());
    }
}
