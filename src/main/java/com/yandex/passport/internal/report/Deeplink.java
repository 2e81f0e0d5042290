/*
 * Declares the deeplink branch of report nodes: a root "deeplink" whose six leaves sit directly
 * under it, with no groups in between. Every leaf's INSTANCE is built against Deeplink.INSTANCE,
 * so first use of any leaf initializes the root first.
 */
package com.yandex.passport.internal.report;

public final class Deeplink extends ReportNode {
    public static final Deeplink INSTANCE = new Deeplink();

    public Deeplink() {
        super(null, "deeplink");
    }

    /**
     * All six leaves share one parent, so their segments must differ to stay distinct. "on_create"
     * and "result" also exist elsewhere in the tree, but those nodes are separate because their
     * parents differ.
     */
    public final static class DeeplinkOnCreate extends ReportNode {
        public static final DeeplinkOnCreate INSTANCE = new DeeplinkOnCreate();

        public DeeplinkOnCreate() {
            super(Deeplink.INSTANCE, "on_create");
        }
    }

    /**
     * The account selection pair, started and cancelled, are sibling leaves rather than children
     * of one selection group.
     */
    public final static class DeeplinkAccountSelectionStarted extends ReportNode {
        public static final DeeplinkAccountSelectionStarted INSTANCE = new DeeplinkAccountSelectionStarted();

        public DeeplinkAccountSelectionStarted() {
            super(Deeplink.INSTANCE, "account_selection_started");
        }
    }

    public final static class DeeplinkAccountSelectionCancelled extends ReportNode {
        public static final DeeplinkAccountSelectionCancelled INSTANCE = new DeeplinkAccountSelectionCancelled();

        public DeeplinkAccountSelectionCancelled() {
            super(Deeplink.INSTANCE, "account_selection_cancelled");
        }
    }

    public final static class DeeplinkStartLinkHandling extends ReportNode {
        public static final DeeplinkStartLinkHandling INSTANCE = new DeeplinkStartLinkHandling();

        public DeeplinkStartLinkHandling() {
            super(Deeplink.INSTANCE, "start_link_handling");
        }
    }

    public final static class DeeplinkLaunchBrowser extends ReportNode {
        public static final DeeplinkLaunchBrowser INSTANCE = new DeeplinkLaunchBrowser();

        public DeeplinkLaunchBrowser() {
            super(Deeplink.INSTANCE, "launch_browser");
        }
    }

    public final static class DeeplinkResult extends ReportNode {
        public static final DeeplinkResult INSTANCE = new DeeplinkResult();

        public DeeplinkResult() {
            super(Deeplink.INSTANCE, "result");
        }
    }
}
