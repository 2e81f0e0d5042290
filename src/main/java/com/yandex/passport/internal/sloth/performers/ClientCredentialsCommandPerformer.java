/*
 * Answers a sloth command with the client credentials for the environment given in the command's
 * parameters. The parameters' environment is converted to the internal type and looked up in the
 * auth properties. A missing entry yields a failure result. Otherwise the result carries the
 * client id, the client secret and the analytics device id as named command parameters.
 */
package com.yandex.passport.internal.sloth.performers;

import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.util.PassportUtils;
import com.yandex.passport.common.value.StringValue;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.credentials.ClientCredentials;
import com.yandex.passport.internal.methods.MethodConverters;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.sloth.command.CommandError;
import com.yandex.passport.sloth.command.CommandPerformer2;
import com.yandex.passport.sloth.command.CommandResult;
import com.yandex.passport.sloth.command.SlothCommand;
import com.yandex.passport.sloth.data.SlothParams;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import ii.Intrinsics;

/**
 * Команда, возвращающая cилиент-credentials для заданного окружения.
 */
public final class ClientCredentialsCommandPerformer implements CommandPerformer2<Unit> {
    public final AuthProperties properties;
    public final AnalyticsHelper analyticsHelper;

    public ClientCredentialsCommandPerformer(AuthProperties properties, AnalyticsHelper analyticsHelper) {
        Intrinsics.f("properties", properties);
        Intrinsics.f("analyticsHelper", analyticsHelper);
        this.properties = properties;
        this.analyticsHelper = analyticsHelper;
    }

    @Override
    public final Object performCommand(SlothParams slothParams, Object value, Continuation continuation) {
        // The environment comes only from slothParams, so the same performer serves every
        // environment the properties know about.
        Environment environment = MethodConverters.toInternalEnvironment(slothParams.environment);

        ClientCredentials credentials = this.properties.getCredentials(environment);
        // Credentials may be absent for an environment. That case ends in a generic common
        // failure, with no detail about which environment was missing.
        if (credentials == null) {
            return new CommandResult.Failure<>(CommandError.Common.FAILURE);
        }
        String clientId = credentials.getClientId();
        String clientSecret = credentials.getClientSecret();
        // The device id may be null. It is read after the credentials check, so a failed lookup
        // never touches analytics.
        String deviceId = analyticsHelper.getDeviceId();
        // Only deviceId is wrapped in StringValue, and a null id is passed as a null value under
        // its key. The two credential strings go in as they are.
        return new CommandResult.Success<>(PassportUtils.pairsToCommandParams(
                new Pair<>("clientId", clientId),
                new Pair<>("clientSecret", clientSecret),
                new Pair<>("deviceId", deviceId != null ? new StringValue(deviceId) : null)
        ));
    }
}
