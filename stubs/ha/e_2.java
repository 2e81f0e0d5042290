// Stand-in for com.google.firebase.heartbeatinfo.HeartBeatConsumer under its obfuscated name.
package ha;

import com.google.firebase.heartbeatinfo.HeartBeatConsumer;

public interface e_2 extends HeartBeatConsumer {
}
