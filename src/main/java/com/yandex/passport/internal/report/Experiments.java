/*
 * Declares the experiments branch: a root with a null parent and three sibling leaves for a
 * successful update, a failed update and a parse failure. Each leaf's INSTANCE names
 * Experiments.INSTANCE as its parent.
 */
package com.yandex.passport.internal.report;

public final class Experiments extends ReportNode {
    public static final Experiments INSTANCE = new Experiments();

    public Experiments() {
        super(null, "experiments");
    }

    public final static class ExperimentsUpdateSuccess extends ReportNode {
        public static final ExperimentsUpdateSuccess INSTANCE = new ExperimentsUpdateSuccess();

        public ExperimentsUpdateSuccess() {
            super(Experiments.INSTANCE, "update_success");
        }
    }

    public final static class ExperimentsUpdateError extends ReportNode {
        public static final ExperimentsUpdateError INSTANCE = new ExperimentsUpdateError();

        public ExperimentsUpdateError() {
            super(Experiments.INSTANCE, "update_error");
        }
    }

    /**
     * parse_error is a sibling of update_error, not a child of it, so a parse failure is not
     * nested under the update failure node.
     */
    public final static class ExperimentsParseError extends ReportNode {
        public static final ExperimentsParseError INSTANCE = new ExperimentsParseError();

        public ExperimentsParseError() {
            super(Experiments.INSTANCE, "parse_error");
        }
    }
}
