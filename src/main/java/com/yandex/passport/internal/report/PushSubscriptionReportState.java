/*
 * Singleton report nodes for push subscription. A root named push_subscription has no parent, and
 * six child states cover token errors, notification creation and dismissal, the permission check,
 * and sending subscribe or unsubscribe. Every child passes the root INSTANCE and its own name to
 * ReportNode.
 */
package com.yandex.passport.internal.report;

public final class PushSubscriptionReportState extends ReportNode {
    /**
     * Built when the class is first used. Because a child's static initialiser reads this field,
     * the root is always built before any child node.
     */
    public static final com.yandex.passport.internal.report.PushSubscriptionReportState INSTANCE = new PushSubscriptionReportState();

    public static final class GetTokenErrorReportState extends ReportNode {
        public static final com.yandex.passport.internal.report.PushSubscriptionReportState.GetTokenErrorReportState INSTANCE = new GetTokenErrorReportState();
        public GetTokenErrorReportState() {
            // get_token_error sits under push_subscription; the five siblings below follow the
            // same pattern, and only the name differs.
            super(com.yandex.passport.internal.report.PushSubscriptionReportState.INSTANCE, "get_token_error");
        }
    }


    public static final class NotificationCreateReportState extends ReportNode {
        public static final com.yandex.passport.internal.report.PushSubscriptionReportState.NotificationCreateReportState INSTANCE = new NotificationCreateReportState();
        public NotificationCreateReportState() {
            super(com.yandex.passport.internal.report.PushSubscriptionReportState.INSTANCE, "notification_create");
        }
    }


    public static final class NotificationDismissReportState extends ReportNode {
        public static final com.yandex.passport.internal.report.PushSubscriptionReportState.NotificationDismissReportState INSTANCE = new NotificationDismissReportState();
        public NotificationDismissReportState() {
            super(com.yandex.passport.internal.report.PushSubscriptionReportState.INSTANCE, "notification_dismiss");
        }
    }


    public static final class PermissionCheckReportState extends ReportNode {
        /**
         * Like every child here, permission_check is a leaf one level below the root.
         */
        public static final com.yandex.passport.internal.report.PushSubscriptionReportState.PermissionCheckReportState INSTANCE = new PermissionCheckReportState();
        public PermissionCheckReportState() {
            super(com.yandex.passport.internal.report.PushSubscriptionReportState.INSTANCE, "permission_check");
        }
    }


    public static final class SubscribeSendReportState extends ReportNode {
        public static final com.yandex.passport.internal.report.PushSubscriptionReportState.SubscribeSendReportState INSTANCE = new SubscribeSendReportState();
        public SubscribeSendReportState() {
            super(com.yandex.passport.internal.report.PushSubscriptionReportState.INSTANCE, "subscribe_send");
        }
    }


    public static final class UnsubscribeSendReportState extends ReportNode {
        public static final com.yandex.passport.internal.report.PushSubscriptionReportState.UnsubscribeSendReportState INSTANCE = new UnsubscribeSendReportState();
        public UnsubscribeSendReportState() {
            // Each state exists as one static INSTANCE created with its class, so the constructor
            // needs no arguments beyond the fixed parent and name.
            super(com.yandex.passport.internal.report.PushSubscriptionReportState.INSTANCE, "unsubscribe_send");
        }
    }

    public PushSubscriptionReportState() {
        // Passing null as the parent puts push_subscription at the top of this tree.
        super(null, "push_subscription");
    }

}
