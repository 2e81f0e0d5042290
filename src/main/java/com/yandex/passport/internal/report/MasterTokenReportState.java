/*
 * Singleton report nodes for master token events. A root named master_token has no parent, and its
 * two children, token_dropped and token_revoked, each pass the root INSTANCE as their parent.
 */
package com.yandex.passport.internal.report;

public final class MasterTokenReportState extends ReportNode {
    public static final com.yandex.passport.internal.report.MasterTokenReportState INSTANCE = new MasterTokenReportState();

    public static final class TokenDroppedReportState extends ReportNode {
        public static final com.yandex.passport.internal.report.MasterTokenReportState.TokenDroppedReportState INSTANCE = new TokenDroppedReportState();
        public TokenDroppedReportState() {
            // Reading the root INSTANCE here initialises MasterTokenReportState first if needed,
            // so the parent is set by the time this node is built.
            super(com.yandex.passport.internal.report.MasterTokenReportState.INSTANCE, "token_dropped");
        }
    }


    public static final class TokenRevokedReportState extends ReportNode {
        public static final com.yandex.passport.internal.report.MasterTokenReportState.TokenRevokedReportState INSTANCE = new TokenRevokedReportState();
        public TokenRevokedReportState() {
            super(com.yandex.passport.internal.report.MasterTokenReportState.INSTANCE, "token_revoked");
        }
    }

    public MasterTokenReportState() {
        super(null, "master_token");
    }

}
