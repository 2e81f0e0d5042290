/*
 * Marker interface fixing Encoder's context type to ValueEncoderContext.
 */
package encoding;

public interface ValueEncoder<T> extends Encoder<T, ValueEncoderContext> {
}
