/*
 * Declares the account-upgrade branch of a tree of report nodes: a root with a null parent, three
 * groups (status, relevance check, upgrade process) and leaf nodes under each group. Each class
 * passes its parent's shared INSTANCE and one name segment to the ReportNode constructor, so a
 * node's place in the tree is set by which INSTANCE it names. Reading a child's INSTANCE
 * initializes the parent class first, so parents are built before their children. A parent's
 * static initializer must not read a child's INSTANCE, or the child would be built while the
 * parent's field is still null.
 */
package com.yandex.passport.internal.report;

public final class AccountUpgrade extends ReportNode {
    /**
     * This is the node every group below links to. The public constructor can still build more
     * roots, but children attach only to this one.
     */
    public static final AccountUpgrade INSTANCE = new AccountUpgrade();

    public AccountUpgrade() {
        super(null, "account_upgrade");
    }

    /**
     * The "status" group. Its two leaves, "request" and "actualize", name this class's INSTANCE as
     * their parent.
     */
    public final static class AccountUpgradeStatus extends ReportNode {
        public static final AccountUpgradeStatus INSTANCE = new AccountUpgradeStatus();

        public AccountUpgradeStatus() {
            super(AccountUpgrade.INSTANCE, "status");
        }

        public final static class AccountUpgradeStatusRequest extends ReportNode {
            public static final AccountUpgradeStatusRequest INSTANCE = new AccountUpgradeStatusRequest();

            public AccountUpgradeStatusRequest() {
                super(AccountUpgradeStatus.INSTANCE, "request");
            }
        }

        public final static class AccountUpgradeStatusActualize extends ReportNode {
            public static final AccountUpgradeStatusActualize INSTANCE = new AccountUpgradeStatusActualize();

            public AccountUpgradeStatusActualize() {
                super(AccountUpgradeStatus.INSTANCE, "actualize");
            }
        }
    }

    /**
     * The "relevance_check" group splits the outcome into two sibling leaves, "not_relevant" and
     * "relevant".
     */
    public final static class AccountUpgradeRelevanceCheck extends ReportNode {
        public static final AccountUpgradeRelevanceCheck INSTANCE = new AccountUpgradeRelevanceCheck();

        public AccountUpgradeRelevanceCheck() {
            super(AccountUpgrade.INSTANCE, "relevance_check");
        }

        public final static class AccountUpgradeRelevanceCheckNotRelevant extends ReportNode {
            public static final AccountUpgradeRelevanceCheckNotRelevant INSTANCE = new AccountUpgradeRelevanceCheckNotRelevant();

            public AccountUpgradeRelevanceCheckNotRelevant() {
                super(AccountUpgradeRelevanceCheck.INSTANCE, "not_relevant");
            }
        }

        public final static class AccountUpgradeRelevanceCheckRelevant extends ReportNode {
            public static final AccountUpgradeRelevanceCheckRelevant INSTANCE = new AccountUpgradeRelevanceCheckRelevant();

            public AccountUpgradeRelevanceCheckRelevant() {
                super(AccountUpgradeRelevanceCheck.INSTANCE, "relevant");
            }
        }
    }

    /**
     * The class is named Process, but its segment is "upgrade", so a search by segment must look
     * for that string. Its leaves are inited_by_host, url and skip.
     */
    public final static class AccountUpgradeProcess extends ReportNode {
        public static final AccountUpgradeProcess INSTANCE = new AccountUpgradeProcess();

        public AccountUpgradeProcess() {
            super(AccountUpgrade.INSTANCE, "upgrade");
        }

        public final static class AccountUpgradeProcessInitedByHost extends ReportNode {
            public static final AccountUpgradeProcessInitedByHost INSTANCE = new AccountUpgradeProcessInitedByHost();

            public AccountUpgradeProcessInitedByHost() {
                super(AccountUpgradeProcess.INSTANCE, "inited_by_host");
            }
        }

        public final static class AccountUpgradeProcessUrl extends ReportNode {
            public static final AccountUpgradeProcessUrl INSTANCE = new AccountUpgradeProcessUrl();

            public AccountUpgradeProcessUrl() {
                super(AccountUpgradeProcess.INSTANCE, "url");
            }
        }

        public final static class AccountUpgradeProcessSkip extends ReportNode {
            public static final AccountUpgradeProcessSkip INSTANCE = new AccountUpgradeProcessSkip();

            public AccountUpgradeProcessSkip() {
                super(AccountUpgradeProcess.INSTANCE, "skip");
            }
        }
    }
}
