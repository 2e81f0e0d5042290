/*
 * Answers the get-experiments command with a successful JSON command whose content is produced by
 * an ExperimentFlagsWriter bound to this performer. The performer holds only the
 * ExperimentsComponent that the writer reads.
 */
package com.yandex.passport.internal.sloth.performers;

import com.yandex.passport.internal.flags.experiments.ExperimentsComponent;
import com.yandex.passport.sloth.command.CommandPerformer2;
import com.yandex.passport.sloth.command.CommandResult;
import com.yandex.passport.sloth.command.JsonSlothCommand;
import com.yandex.passport.sloth.data.SlothParams;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import ii.Intrinsics;

public final class GetExperimentsCommandPerformer implements CommandPerformer2<Unit> {
    /**
     * Read by ExperimentFlagsWriter through the performer, not passed to it directly.
     */
    public final ExperimentsComponent savedExperimentsProvider;

    public GetExperimentsCommandPerformer(ExperimentsComponent savedExperimentsProvider) {
        Intrinsics.f("savedExperimentsProvider", savedExperimentsProvider);
        this.savedExperimentsProvider = savedExperimentsProvider;
    }

    @Override
    public final Object performCommand(SlothParams slothParams, Object value, Continuation continuation) {
        // The writer receives this, so it reads the component when the lambda runs. No flag is
        // read at this point.
        JsonSlothCommand jsonCommand = JsonSlothCommand.buildJsonCommand(new ExperimentFlagsWriter(this));
        return new CommandResult.Success<>(jsonCommand);
    }
}
