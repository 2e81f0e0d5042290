/*
 * Declares the dear_diary branch of report nodes, with fixed groups "methods", "params" and
 * "upload" plus entry nodes whose names are chosen at runtime. Entry classes have no INSTANCE:
 * each call site builds one from a string segment, and a parameter entry can carry children of its
 * own.
 */
package com.yandex.passport.internal.report;

public final class DearDiary extends ReportNode {
    public static final DearDiary INSTANCE = new DearDiary();

    public DearDiary() {
        super(null, "dear_diary");
    }

    public final static class DearDiaryMethods extends ReportNode {
        public static final DearDiaryMethods INSTANCE = new DearDiaryMethods();

        public DearDiaryMethods() {
            super(DearDiary.INSTANCE, "methods");
        }

        /**
         * Each construction makes a new node under the shared methods group. Two entries built
         * with the same string are separate objects.
         */
        public final static class DearDiaryMethodsEntry extends ReportNode {
            public DearDiaryMethodsEntry(String str) {
                super(DearDiaryMethods.INSTANCE, str);
            }
        }
    }

    public final static class DearDiaryParams extends ReportNode {
        public static final DearDiaryParams INSTANCE = new DearDiaryParams();

        public DearDiaryParams() {
            super(DearDiary.INSTANCE, "params");
        }

        public final static class DearDiaryParamsEntry extends ReportNode {
            public DearDiaryParamsEntry(String str) {
                super(DearDiaryParams.INSTANCE, str);
            }

            // Nested under the enclosing parameter entry instance.
            public final class DearDiaryParamsEntryInner extends ReportNode {
                /**
                 * The class is non-static, so it is built as entry.new
                 * DearDiaryParamsEntryInner(name), and its parent is DearDiaryParamsEntry.this.
                 */
                public DearDiaryParamsEntryInner(String str) {
                    super(DearDiaryParamsEntry.this, str);
                }
            }
        }
    }

    public final static class DearDiaryUpload extends ReportNode {
        public static final DearDiaryUpload INSTANCE = new DearDiaryUpload();

        public DearDiaryUpload() {
            super(DearDiary.INSTANCE, "upload");
        }
    }
}
