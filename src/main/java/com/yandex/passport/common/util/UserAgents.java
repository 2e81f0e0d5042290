/*
 * Reads the http.agent system property once, when the class is initialized; a missing or empty
 * property yields "Dalvik", so USER_AGENT is never null or empty.
 */
package com.yandex.passport.common.util;

public final class UserAgents {
    /**
     * The platform's own HTTP agent string, sent with every backend request.
     */
    public static final String USER_AGENT = userAgent();

    private static String userAgent() {
        String agent = System.getProperty("http.agent");
        return agent == null || agent.isEmpty() ? "Dalvik" : agent;
    }
}
