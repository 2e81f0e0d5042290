/*
 * Validates a month/year pair as an expiry date no earlier than the current month and at most
 * fifty years ahead, comparing two-digit years derived from the clock's millis.
 */
package bindings;

import core.TimeSource;
import app.async.TimeUtils;
import input.Value;
import java.util.Calendar;
import java.util.Date;

public final class ExpiryDateRule extends ValidationRule {

    public final TimeSource clock;

    public ExpiryDateRule() {
        this.clock = new TimeSource();
    }

    @Override
    public final RuleResult check(Value value) {
        DateParts dateParts = (DateParts) value;
        // millis is read once, so both calendar lookups see the same instant.
        long millis = this.clock.millis;

        Date date = new Date(millis);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        // Keeps the last two digits, e.g. 2031 gives 31, to match a two-digit entered year.
        int fourDigitYear = year % 100;

        Date date2 = new Date(millis);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);
        // Calendar months start at 0, so one is added to get 1 to 12.
        int month = calendar2.get(Calendar.MONTH) + 1;

        Integer parsedYear = TimeUtils.parseInt(dateParts.second);
        // An unparsable year becomes 0, which fails whenever the current two-digit year is above
        // 0.
        int buy_year = parsedYear != null ? parsedYear : 0;

        RuleResult ruleResultType = RuleResult.INVALID;
        // The year is accepted from the current one up to fifty years ahead
        boolean isFutureYear = buy_year < fourDigitYear ? false : buy_year <= fourDigitYear + 50;
        if (isFutureYear) {
            Integer parsedMonth = TimeUtils.parseInt(dateParts.first);
            int buy_month = parsedMonth != null ? parsedMonth : 0;
            if (buy_month <= 12 && buy_month >= 1) {
                // In the current year the month must not be earlier than now: in month 5 of year
                // 31, 05/31 passes and 04/31 fails; any later year accepts months 1 to 12.
                if (buy_year != fourDigitYear || buy_month >= month) {
                    ruleResultType = null;
                }
            }
        }
        return ruleResultType;
    }
}
