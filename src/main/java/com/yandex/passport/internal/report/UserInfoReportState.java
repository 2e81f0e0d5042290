/*
 * Singleton report nodes for user info. A root named user_info has no parent, and its one child,
 * limit_exceeded, passes the root INSTANCE as its parent.
 */
package com.yandex.passport.internal.report;

public final class UserInfoReportState extends ReportNode {
    public static final com.yandex.passport.internal.report.UserInfoReportState INSTANCE = new UserInfoReportState();

    public static final class LimitExceededReportState extends ReportNode {
        public static final com.yandex.passport.internal.report.UserInfoReportState.LimitExceededReportState INSTANCE = new LimitExceededReportState();
        public LimitExceededReportState() {
            super(com.yandex.passport.internal.report.UserInfoReportState.INSTANCE, "limit_exceeded");
        }
    }

    public UserInfoReportState() {
        // A null parent makes user_info a top-level node.
        super(null, "user_info");
    }

}
