/*
 * Answers a request for custom EULA strings by choosing which EULA keys to cover and handing them,
 * together with this performer, to CustomEulaStringsResultBuilder, whose output becomes a JSON
 * command returned as Success.
 */
package com.yandex.passport.internal.sloth.performers;

import com.yandex.passport.sloth.command.JsonSlothCommand;
import com.yandex.passport.internal.sloth.WebAmEulaSupport;
import com.yandex.passport.sloth.command.CommandPerformer2;
import com.yandex.passport.sloth.command.SlothCommand;
import com.yandex.passport.sloth.command.CommandError;
import com.yandex.passport.sloth.command.data.CustomEulaStringsData;
import com.yandex.passport.sloth.data.SlothParams;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import ii.Intrinsics;
import com.yandex.passport.sloth.command.CommandResult;

public final class CustomEulaStringsCommandPerformer implements CommandPerformer2<CustomEulaStringsData> {

    public final WebAmEulaSupport slothEulaSupport;

    public CustomEulaStringsCommandPerformer(WebAmEulaSupport slothEulaSupport) {
        Intrinsics.f("slothEulaSupport", slothEulaSupport);
        this.slothEulaSupport = slothEulaSupport;
    }

    @Override
    public Object performCommand(SlothParams slothParams, Object data, Continuation<? super CommandResult<SlothCommand, CommandError>> continuation) {
        CustomEulaStringsData eulaData = (CustomEulaStringsData) data;
        // With no key list in the request, every default key is used.
        Set<String> defaultKeys = WebAmEulaSupport.EulaUrlType.keys;
        List<String> customKeys = eulaData.keys;
        if (customKeys != null) {
            // Requested keys outside the default set are dropped, so an empty request list gives
            // an empty set, not the defaults.
            defaultKeys = CollectionsKt.intersect(customKeys, defaultKeys);
        }

        CustomEulaStringsResultBuilder getUrlResult = new CustomEulaStringsResultBuilder(defaultKeys, this);
        return new CommandResult.Success<>(JsonSlothCommand.buildJsonCommand(getUrlResult));
    }
}
