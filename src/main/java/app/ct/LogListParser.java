/*
 * Contract for turning raw log-list text into a LogListResult.
 */
package app.ct;

import ct.loglist.LogListResult;

public interface LogListParser {
    LogListResult parseLogList(String str);
}
