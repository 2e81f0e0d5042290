/*
 * Declares one call that maps a heartbeat key to an integer code.
 */
package app.heartbeat;

public interface HeartbeatChecker {
    int checkHeartbeat(String str);
}
