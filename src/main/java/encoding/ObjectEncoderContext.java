/*
 * Sink that an ObjectEncoder writes named fields into; each add returns a context, so calls can be
 * chained.
 */
package encoding;

import java.io.IOException;

public interface ObjectEncoderContext {
    ObjectEncoderContext addLong(FieldDescriptor fieldDescriptor, long value) throws IOException;

    ObjectEncoderContext addInt(FieldDescriptor fieldDescriptor, int value) throws IOException;

    ObjectEncoderContext addObject(FieldDescriptor fieldDescriptor, Object value) throws IOException;
}
