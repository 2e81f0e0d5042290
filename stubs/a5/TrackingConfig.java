// Stand-in for an attribution SDK's tracking configuration (not served); the code only passes it along.
package a5;

public final class TrackingConfig {
}
