/*
 * Turns one bridge message into one JavaScript answer. The message is decoded into a request, its
 * method name is looked up and its data parsed. The command is then performed and the result
 * wrapped in a window.nativeAMResponse call carrying the request id. Each step's failure is
 * answered with its own error, except an undecodable message, which gets no script at all.
 */
package com.yandex.passport.sloth.command

import com.yandex.passport.sloth.command.data.CustomEulaStringsData
import com.yandex.passport.sloth.command.data.FinishWithUrlData
import com.yandex.passport.sloth.command.data.ReadyData
import com.yandex.passport.sloth.command.data.ReportCommandData
import com.yandex.passport.sloth.command.data.SamlSsoAuthData
import com.yandex.passport.sloth.command.data.ShowDebugInfoData
import com.yandex.passport.sloth.command.data.SocialAuthData
import com.yandex.passport.sloth.command.data.StorePhoneNumberData
import org.json.JSONObject

/**
 * Answers the page's requests: parses each one, runs the engine's own performer for its method or
 * else the first host binder that has one, and builds the script that hands the answer back.
 */
class CommandRegistry(
    private val performers: CommandPerformers,
    private val parser: JsCommandParser,
) {

    /**
     * The script answering the request, or null when the message has no request id to answer.
     */
    suspend fun handleJsCall(message: String): String? {
        val request = try {
            parser.json.decodeFromString(JsCommandParser.JsRequest.Companion.serializer(), message)
        } catch (e: IllegalArgumentException) {
            return null
        }
        val method = SlothMethod.fromName(request.message)
            ?: return answer(request.requestId, CommandResult.Failure(CommandError.Common.UNSUPPORTED))
        val command = try {
            // Absent data is decoded as {}, so its keys come out null.
            if (method == SlothMethod.GetCustomEulaStrings) {
                // The parser hands this method no data, while its host performer reads the keys.
                JsCommand(method, request.requestId, parser.json.decodeFromString(CustomEulaStringsData.serializer(), request.data ?: "{}"))
            } else {
                parser.parseCommand(method, request)
            }
        } catch (e: IllegalArgumentException) {
            return answer(request.requestId, CommandResult.Failure(CommandError.Common.INVALID_DATA))
        }
        return answer(request.requestId, perform(command))
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun perform(command: JsCommand<*>): CommandResult<SlothCommand, CommandError> {
        val data = command.data
        // The methods listed here use the engine's own performers, with the data cast to each
        // method's payload class. A mismatch throws ClassCastException, which nothing here
        // catches. Every other method, getSms or dismiss for example, goes to the host binders.
        return when (command.method) {
            SlothMethod.Ready -> performers.ready.performCommand(data as ReadyData)
            SlothMethod.Close -> performers.close.performCommand(Unit)
            SlothMethod.ChooseAccount -> performers.chooseAccount.performCommand(Unit)
            SlothMethod.SendMetrics -> performers.sendMetrics.performCommand(data as ReportCommandData) as CommandResult<SlothCommand, CommandError>
            SlothMethod.ShowDebugInfo -> performers.showDebugInfo.performCommand(data as ShowDebugInfoData)
            SlothMethod.SocialAuth -> performers.socialAuth.performCommand(data as SocialAuthData)
            SlothMethod.SamlSsoAuth -> performers.samlSsoAuth.performCommand(data as SamlSsoAuthData)
            SlothMethod.RequestPhoneNumberHint -> performers.requestPhoneNumberHint.performCommand(Unit)
            SlothMethod.StorePhoneNumber -> performers.storePhoneNumber.performCommand(data as StorePhoneNumberData)
            SlothMethod.FinishWithUrl -> performers.finishWithUrl.performCommand(data as FinishWithUrlData)
            SlothMethod.DeletedAccountAuth -> performers.deletedAccountAuth.performCommand(Unit)
            SlothMethod.PrimaryActionTriggered -> performers.stub.performCommand(Unit) as CommandResult<SlothCommand, CommandError>
            else -> performByHost(command)
        }
    }

    private suspend fun performByHost(command: JsCommand<*>): CommandResult<SlothCommand, CommandError> {
        // CommandType is matched by name, not ordinal, because the two enums order their constants
        // differently: SocialAuth is 5 in SlothMethod but 6 in CommandType.
        val type = CommandType.of(command.method)
        // Binders are asked in order and the first non-null performer wins; if none gives one, the
        // page gets UnsupportedMethod.
        for (binder in performers.slothPerformConfiguration.binders) {
            val performer = binder.createCommand<Any?>(type) ?: continue
            return performer.performCommand(performers.params, command.data)
        }
        return CommandResult.Failure(CommandError.Common.UNSUPPORTED)
    }

    private fun answer(requestId: String, result: CommandResult<SlothCommand, CommandError>): String {
        // Any result that is not Success is taken as Failure, and its error message goes under the
        // key error.
        val body = if (result is CommandResult.Success) {
            result.value.asString()
        } else {
            JSONObject().put("error", (result as CommandResult.Failure).error.message).toString()
        }
        // JSONObject.quote escapes the id for the script: id 7 with UNSUPPORTED yields
        // window.nativeAMResponse("7", {"error":"UnsupportedMethod"});.
        return "window.nativeAMResponse(${JSONObject.quote(requestId)}, $body);"
    }
}
