/*
 * Node in a tree of report scopes. Each node knows its parent and its own name, and toString
 * builds the event name that EventReporter sends.
 */
package com.yandex.passport.internal.report;

public abstract class ReportNode {
    public final ReportNode parent;
    public final String name;

    public ReportNode(ReportNode reportNode, String str) {
        this.parent = reportNode;
        this.name = str;
    }

    // Dotted path from the root node down to this one.
    @Override
    public final String toString() {
        // Recurses up the parent chain, so a root "auth" with child "bouncer" gives
        // "auth.bouncer". If the parent's path is null, the child's name stands alone.
        String str2 = this.name;
        ReportNode reportNode = this.parent;
        if (reportNode != null) {
            String str = reportNode.toString();
            if (str != null) {
                str2 = str + "." + str2;
            }
        }
        return str2;
    }
}
