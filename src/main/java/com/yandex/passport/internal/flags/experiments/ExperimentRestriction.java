/*
 * Defines the rules that decide whether one experiment value is dropped on this device. Each
 * subclass tests a RestrictionContext against its operator and data, and excludes returns true
 * when the rule does not match. IdRestriction looks for the context's clientId in a list of ids,
 * and VersionRestriction compares the context's versionCode with one number.
 * ExperimentsStorage.save calls excludes for every restriction attached to a value and keeps the
 * value only when none returns true. Both subclasses compare by operator and data.
 */
package com.yandex.passport.internal.flags.experiments;

import androidx.fragment.app.o_2;

import java.util.ArrayList;
import java.util.List;

import com.yandex.passport.internal.report.reporters.ReportFormatter;

public abstract class ExperimentRestriction {

    public ExperimentRestriction() {
    }

    /**
     * Returns true when the context fails this restriction, so the guarded value must not be
     * stored.
     */
    public abstract boolean excludes(RestrictionContext restrictionContext);

    public static final class IdRestriction extends ExperimentRestriction {

        /**
         * Оператор условия
         */
        public final int operator;

        /**
         * Список id, к которым относится условие
         */
        public final List<String> listId;

        public IdRestriction(int operator, ArrayList<String> listId) {
            super();
            o_2.c("operator", operator);
            this.operator = operator;
            this.listId = listId;
        }

        @Override
        public boolean excludes(RestrictionContext excluder) {
            ii.l_2.f("excluder", excluder);
            int operator = this.operator;
            o_2.c("operator", operator);
            String found = null;
            // Stops at the first id for which ii.l_2.a(id, clientId) holds; an empty list leaves
            // found null.
            for (String id : this.listId) {
                if (ii.l_2.a(id, excluder.clientId)) {
                    found = id;
                    break;
                }
            }
            boolean matches;
            // OperatorIndices.operators turns the s.g_2.b index into a case: index 0 becomes case
            // 1, which requires clientId to be in listId, and indices 1 to 3 become cases 2 to 4,
            // which default treats as requiring it to be absent. Example: listId [a, b] with
            // clientId b and index 0 gives matches true and excludes false; index 3 gives excludes
            // true.
            switch (RestrictionContext.OperatorIndices.operators[s.g_2.b(operator)]) {
                case 1:
                    matches = found != null;
                    break;
                default:
                    matches = found == null;
                    break;
            }
            // Inverted because excludes reports a failed rule, not a met one.
            return !matches;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof IdRestriction)) {
                return false;
            }
            IdRestriction idRestriction = (IdRestriction) other;
            return this.operator == idRestriction.operator && ii.l_2.a(this.listId, idRestriction.listId);
        }

        @Override
        public int hashCode() {
            // Hashes the s.g_2.b index of the operator, while equals compares the raw operator
            // int.
            return this.listId.hashCode() + (s.g_2.b(this.operator) * 31);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("IdRestriction(operator=");
            sb.append(ExperimentsParser.operatorName(this.operator));
            sb.append(", listId=");
            return cf.e0_2.d(sb, this.listId, ')');
        }

    }

    public static final class VersionRestriction extends ExperimentRestriction {

        /**
         * Оператор условия
         */
        public final int operator;

        /**
         * номер версии при сравнении
         */
        public final int version;

        public VersionRestriction(int operator, int version) {
            super();
            o_2.c("operator", operator);
            this.operator = operator;
            this.version = version;
        }

        @Override
        public boolean excludes(RestrictionContext excluder) {
            ii.l_2.f("excluder", excluder);
            int operator = this.operator;
            o_2.c("operator", operator);
            int index = s.g_2.b(operator);
            int version = this.version;
            int currentVersion = excluder.versionCode;
            boolean matches;
            // Index 0 means equal, 1 means at most version, 2 means at least version and 3 means
            // not equal. With versionCode 73601 and version 73000, index 2 matches and the value
            // is kept, while index 1 fails and excludes it.
            if (index == 0) {
                matches = currentVersion == version;
            } else if (index == 1) {
                matches = currentVersion <= version;
            } else if (index == 2) {
                matches = currentVersion >= version;
            } else if (index == 3) {
                matches = currentVersion != version;
            } else {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            return !matches;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof VersionRestriction)) {
                return false;
            }
            VersionRestriction versionRestriction = (VersionRestriction) other;
            return this.operator == versionRestriction.operator && this.version == versionRestriction.version;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(this.version) + (s.g_2.b(this.operator) * 31);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("VersionRestriction(operator=");
            sb.append(ExperimentsParser.operatorName(this.operator));
            sb.append(", version=");
            return ReportFormatter.appendValueAndSeparator(sb, this.version, ')');
        }
    }

}
