/*
 * Answers a request for the client id used with X tokens: it resolves an environment from the
 * login in the request, looks up the credentials for that environment in the auth properties and
 * returns the id as a JSON command built by XTokenClientIdResultBuilder.
 */
package com.yandex.passport.internal.sloth.performers;

import com.yandex.auth.LegacyAccountType;
import com.yandex.passport.sloth.command.JsonSlothCommand;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.credentials.Credentials;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.sloth.command.CommandDone;
import com.yandex.passport.sloth.command.CommandPerformer2;
import com.yandex.passport.sloth.command.SlothCommand;
import com.yandex.passport.sloth.command.CommandError;
import com.yandex.passport.sloth.command.data.GetXTokenClientIdData;
import com.yandex.passport.sloth.data.SlothParams;

import kotlin.coroutines.Continuation;
import com.yandex.passport.sloth.command.CommandResult;

public final class SlothPerformer implements CommandPerformer2<GetXTokenClientIdData> {
    public final AuthProperties properties;

    public SlothPerformer(AuthProperties authProperties) {
        properties = authProperties;
    }

    @Override
    public Object performCommand(SlothParams slothParams, Object obj, Continuation<? super CommandResult<SlothCommand, CommandError>> continuation) {
        GetXTokenClientIdData data = (GetXTokenClientIdData) obj;
        // Without auth properties there is nothing to look up, so the command ends with a plain
        // done result and no id.
        if (properties == null) {
            return new CommandResult.Success(CommandDone.INSTANCE);
        }

        // Only the login from the request decides the environment; the other inputs are passed as
        // null.
        Environment environment = Environment.from(null, LegacyAccountType.from(null), data.login);
        String token = new Credentials(properties).forEnvironment(environment).getClientId();
        XTokenClientIdResultBuilder builder = new XTokenClientIdResultBuilder(token);
        return new CommandResult.Success<>(JsonSlothCommand.buildJsonCommand(builder));
    }
}
