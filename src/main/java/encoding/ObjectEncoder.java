/*
 * Marker interface fixing Encoder's context type to ObjectEncoderContext.
 */
package encoding;

public interface ObjectEncoder<T> extends Encoder<T, ObjectEncoderContext> {
}
