/*
 * A tree of singleton report nodes for the family flow. A root named family has no parent, a
 * challenge node sits under it, and five leaf states sit under challenge. Each node hands its
 * parent's INSTANCE and its own name to ReportNode, so the hierarchy is fixed when the classes
 * load.
 */
package com.yandex.passport.internal.report;

public final class FamilyReportState extends ReportNode {
    /**
     * Built on first access. Child classes reach it through ChallengeReportState's constructor, so
     * it always exists before any child.
     */
    public static final com.yandex.passport.internal.report.FamilyReportState INSTANCE = new FamilyReportState();

    public static final class ChallengeReportState extends ReportNode {
        public static final com.yandex.passport.internal.report.FamilyReportState.ChallengeReportState INSTANCE = new ChallengeReportState();

        public static final class CheckAgainFailedReportState extends ReportNode {
            /**
             * Creating this INSTANCE first triggers ChallengeReportState's static initialisation,
             * which in turn triggers FamilyReportState's, so the parent passed here is set. If a
             * parent's static initialiser referred back to a child, the child could see a null
             * parent.
             */
            public static final com.yandex.passport.internal.report.FamilyReportState.ChallengeReportState.CheckAgainFailedReportState INSTANCE = new CheckAgainFailedReportState();
            public CheckAgainFailedReportState() {
                super(com.yandex.passport.internal.report.FamilyReportState.ChallengeReportState.INSTANCE, "check_again_failed");
            }
        }


        public static final class CheckStateReportState extends ReportNode {
            public static final com.yandex.passport.internal.report.FamilyReportState.ChallengeReportState.CheckStateReportState INSTANCE = new CheckStateReportState();
            public CheckStateReportState() {
                super(com.yandex.passport.internal.report.FamilyReportState.ChallengeReportState.INSTANCE, "check_state");
            }
        }


        public static final class ErrorReportState extends ReportNode {
            public static final com.yandex.passport.internal.report.FamilyReportState.ChallengeReportState.ErrorReportState INSTANCE = new ErrorReportState();
            public ErrorReportState() {
                super(com.yandex.passport.internal.report.FamilyReportState.ChallengeReportState.INSTANCE, "error");
            }
        }


        public static final class ShownReportState extends ReportNode {
            public static final com.yandex.passport.internal.report.FamilyReportState.ChallengeReportState.ShownReportState INSTANCE = new ShownReportState();
            public ShownReportState() {
                super(com.yandex.passport.internal.report.FamilyReportState.ChallengeReportState.INSTANCE, "shown");
            }
        }


        public static final class WebFinishedReportState extends ReportNode {
            public static final com.yandex.passport.internal.report.FamilyReportState.ChallengeReportState.WebFinishedReportState INSTANCE = new WebFinishedReportState();
            public WebFinishedReportState() {
                super(com.yandex.passport.internal.report.FamilyReportState.ChallengeReportState.INSTANCE, "web_finished");
            }
        }

        /**
         * Its parent is the family root, and the five nested states use this node as their parent.
         */
        public ChallengeReportState() {
            super(com.yandex.passport.internal.report.FamilyReportState.INSTANCE, "challenge");
        }
    }

    public FamilyReportState() {
        // No parent is passed, so family sits at the top of this tree.
        super(null, "family");
    }

}
