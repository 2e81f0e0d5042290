// Stand-in for the maker's repackaged protobuf-nano runtime (not served): wire-format helpers.
package com.google.protobuf.nano.ym;

import java.io.IOException;

public final class WireFormatNano {
    private WireFormatNano() {
    }

    // Counts this field and the entries of the same tag that follow it, then rewinds.
    public static int getRepeatedFieldArrayLength(CodedInputByteBufferNano input, int tag) throws IOException {
        int length = 1;
        int start = input.getPosition();
        input.skipField(tag);
        while (input.readTag() == tag) {
            input.skipField(tag);
            length++;
        }
        input.rewindToPosition(start);
        return length;
    }
}
