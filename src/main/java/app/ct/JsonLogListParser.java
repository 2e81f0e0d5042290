/*
 * Turns a certificate-transparency log list given as JSON text into a list of LogEntry values,
 * each holding a public key and an optional state timestamp. The text is decoded into the
 * LogListV2 model with the shared lenient Json instance, and the logs of all operators are
 * flattened into one list. Logs whose state is missing, Pending or Rejected are dropped, and each
 * remaining Base64 key is decoded and parsed. A JSON decode error or a bad key stops the whole
 * parse with a failure result; otherwise Success holds one entry per kept log, in operator order.
 */
package app.ct;

import android.util.Base64;

import app.util.AppHelper;

import kotlinx.serialization.json.JsonKt;

import failures.JsonFailure;
import failures.KeyFailure;

import kotlin.jvm.internal.Intrinsics;

import ct.loglist.LogEntry;
import ct.loglist.LogListResult;

import ru.domesticroots.certificatetransparency.internal.loglist.model.v2.Log;
import ru.domesticroots.certificatetransparency.internal.loglist.model.v2.LogListV2;
import ru.domesticroots.certificatetransparency.internal.loglist.model.v2.Operator;
import ru.domesticroots.certificatetransparency.internal.loglist.model.v2.State;

import kotlinx.serialization.SerializationException;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.json.Json;

import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;

public final class JsonLogListParser implements LogListParser {
    /**
     * Built with JsonConfigBlock, so extra fields in the list do not make decoding fail.
     */
    public static final Json json = JsonKt.Json(Json.Default, JsonConfigBlock.INSTANCE);

    @Override
    public final LogListResult parseLogList(String str) {
        LogListV2 logList;
        try {
            logList = (LogListV2) json.decodeFromString(LogListV2.Companion.serializer(), str);
        } catch (SerializationException e4) {
            // Malformed or mismatched JSON is returned as a JsonFailure rather than thrown.
            return new JsonFailure(e4);
        }
        Iterable<Operator> operators = logList.getOperators();
        ArrayList arrayList = new ArrayList();
        // Logs keep operator order, then their order within each operator.
        for (Operator operator : operators) {
            CollectionsKt.addAll(arrayList, operator.getLogs());
        }
        ArrayList<Log> arrayList2 = new ArrayList<>();
        for (Object obj : arrayList) {
            State state = ((Log) obj).getState();
            // A null state is dropped along with Pending and Rejected; every other state,
            // including Retired and ReadOnly, is kept.
            if (!(state == null || state instanceof State.Pending || state instanceof State.Rejected)) {
                arrayList2.add((Log) obj);
            }
        }
        // Presized to the number of kept logs, since exactly one entry is added per kept log.
        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
        for (Log log : arrayList2) {
            String key = log.getKey();
            Intrinsics.checkNotNullParameter(key, "data");
            // Flag 0 is Base64.DEFAULT, the standard alphabet.
            byte[] decode = Base64.decode(key, 0);
            Intrinsics.checkNotNullExpressionValue(decode, "decode(data, android.util.Base64.DEFAULT)");
            Long timestamp;
            // Only Retired and ReadOnly logs carry their state timestamp into the entry; a log in
            // any other kept state gets null.
            if ((log.getState() instanceof State.Retired) || (log.getState() instanceof State.ReadOnly)) {
                timestamp = Long.valueOf(log.getState().getTimestamp());
            } else {
                timestamp = null;
            }
            PublicKey publicKey;
            try {
                // A key that fails to parse aborts the whole list: KeyFailure carries the
                // exception and the original Base64 text, and no partial list is returned.
                publicKey = AppHelper.parsePublicKey(decode);
            } catch (InvalidKeySpecException e) {
                return new KeyFailure(e, log.getKey());
            } catch (NoSuchAlgorithmException e2) {
                return new KeyFailure(e2, log.getKey());
            } catch (IllegalArgumentException e3) {
                return new KeyFailure(e3, log.getKey());
            }
            arrayList3.add(new LogEntry(publicKey, timestamp));
        }
        return new LogListResult.Success(arrayList3);
    }
}
