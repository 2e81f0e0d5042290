/*
 * Sends a report event through the SlothReporter's event reporter, adding a conditions_met flag to
 * the command's own params. It then answers with a success result holding CommandDone, without
 * suspending.
 */
package com.yandex.passport.sloth.command.performers;

import com.yandex.passport.sloth.SlothReporter;
import com.yandex.passport.sloth.command.CommandDone;
import com.yandex.passport.sloth.command.CommandPerformer;
import com.yandex.passport.sloth.command.data.ReportCommandData;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

import com.yandex.passport.sloth.command.CommandResult;

public final class ConditionsMetReportCommandPerformer implements CommandPerformer<ReportCommandData> {

    public final SlothReporter reporter;

    public ConditionsMetReportCommandPerformer(SlothReporter slothReporter) {
        this.reporter = slothReporter;
    }

    @Override
    public final Object performCommand(ReportCommandData data, Continuation continuation) {
        ReportCommandData reportCommandData = (ReportCommandData) data;
        String str = reportCommandData.identifier;
        Pair<String, String> conditionsMetParam = new Pair<>("conditions_met", "true");
        // MapsKt.plus returns a new map with the pair added, replacing any existing conditions_met
        // value, so the command's params map is not changed; for example {step=1} becomes {step=1,
        // conditions_met=true}.
        Map map = MapsKt.plus(reportCommandData.params, conditionsMetParam);
        SlothReporter slothReporter = this.reporter;
        slothReporter.eventReporter.reportEvent(str, map);
        // Returned directly, so the caller gets its result without any resume.
        return new CommandResult.Success<>(CommandDone.INSTANCE);
    }
}
