/*
 * A protobuf nano message holding an optional int32 code (field 1), two repeated ProfileBlob lists
 * (fields 2 and 3), an optional label string (field 4) and an optional nested AppStatus (field 5).
 * Size computation and writeTo visit the fields in the same order and skip null values, empty
 * arrays and null array elements, so the computed size matches the bytes written. Parsing appends
 * repeated entries to the existing arrays and merges AppStatus into any existing instance. As a
 * result, merging two inputs accumulates rather than replaces.
 */
package app.pulse;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PulseRequest extends ExtendableMessageNano {

    public Integer requestCode;
    public ProfileBlob[] items;
    public ProfileBlob[] events;
    public String label;
    public AppStatus appStatus;

    public PulseRequest() {
        this.requestCode = null;
        // Both lists start as the shared zero-length array from ProfileBlob, which writes nothing.
        this.items = ProfileBlob.getEmptyArray();
        this.events = ProfileBlob.getEmptyArray();
        this.label = null;
        this.appStatus = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        Integer num = this.requestCode;
        if (num != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, num);
        }
        ProfileBlob[] items = this.items;
        if (items != null && items.length > 0) {
            int i = 0;
            // Null elements add no bytes, matching writeTo, which skips them.
            while (true) {
                ProfileBlob[] items2 = this.items;
                if (i >= items2.length) {
                    break;
                }
                ProfileBlob item = items2[i];
                if (item != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, item);
                }
                i++;
            }
        }
        ProfileBlob[] items3 = this.events;
        if (items3 != null && items3.length > 0) {
            int i2 = 0;
            while (true) {
                ProfileBlob[] eventArr = this.events;
                if (i2 >= eventArr.length) {
                    break;
                }
                ProfileBlob item2 = eventArr[i2];
                if (item2 != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, item2);
                }
                i2++;
            }
        }
        String str = this.label;
        if (str != null) {
            size += CodedOutputByteBufferNano.computeStringSize(4, str);
        }
        AppStatus appStatus = this.appStatus;
        // AppStatus adds its nested size plus tag and length only when it is present.
        return appStatus != null ? size + CodedOutputByteBufferNano.computeMessageSize(5, appStatus) : size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int tag = codedInputByteBufferNano.readTag();
            if (tag != 0) {
                // 8 is field 1 as a varint, and 18 and 26 are fields 2 and 3, length-delimited. 34
                // is field 4 and 42 is field 5.
                if (tag == 8) {
                    this.requestCode = Integer.valueOf(codedInputByteBufferNano.readInt32());
                } else if (tag == 18) {
                    // getRepeatedFieldArrayLength counts how many consecutive entries carry tag 18
                    // and leaves the input at the first one. The whole run is then read into one
                    // new array, appended after the current items.
                    int repeatedLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 18);
                    ProfileBlob[] array = this.items;
                    int length = array == null ? 0 : array.length;
                    int i = repeatedLength + length;
                    ProfileBlob[] array2 = new ProfileBlob[i];
                    if (length != 0) {
                        System.arraycopy(this.items, 0, array2, 0, length);
                    }
                    // Each entry except the last is followed by readTag, which steps over the next
                    // copy of tag 18. The last is not, because the outer loop reads the next tag.
                    // For example, 2 existing items and a run of 3 give an array of 5: slots 2 and
                    // 3 are read in the loop and slot 4 after it.
                    while (length < i - 1) {
                        array2[length] = new ProfileBlob();
                        codedInputByteBufferNano.readMessage(array2[length]);
                        codedInputByteBufferNano.readTag();
                        length++;
                    }
                    array2[length] = new ProfileBlob();
                    codedInputByteBufferNano.readMessage(array2[length]);
                    this.items = array2;
                } else if (tag == 26) {
                    // Uses the same append scheme as items, for the run of tag 26 entries.
                    int repeatedLength2 = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 26);
                    ProfileBlob[] array3 = this.events;
                    int length2 = array3 == null ? 0 : array3.length;
                    int i2 = repeatedLength2 + length2;
                    ProfileBlob[] array4 = new ProfileBlob[i2];
                    if (length2 != 0) {
                        System.arraycopy(this.events, 0, array4, 0, length2);
                    }
                    while (length2 < i2 - 1) {
                        array4[length2] = new ProfileBlob();
                        codedInputByteBufferNano.readMessage(array4[length2]);
                        codedInputByteBufferNano.readTag();
                        length2++;
                    }
                    array4[length2] = new ProfileBlob();
                    codedInputByteBufferNano.readMessage(array4[length2]);
                    this.events = array4;
                } else if (tag == 34) {
                    this.label = codedInputByteBufferNano.readString();
                } else if (tag == 42) {
                    // An existing AppStatus is merged into rather than replaced, so repeated field
                    // 5 entries combine.
                    if (this.appStatus == null) {
                        this.appStatus = new AppStatus();
                    }
                    codedInputByteBufferNano.readMessage(this.appStatus);
                } else if (!super.storeUnknownField(codedInputByteBufferNano, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Fields are written in field-number order, matching computeSerializedSize. Unknown fields
        // go last.
        Integer num = this.requestCode;
        if (num != null) {
            codedOutputByteBufferNano.writeInt32(1, num.intValue());
        }
        ProfileBlob[] blobs = this.items;
        if (blobs != null && blobs.length > 0) {
            int i = 0;
            while (true) {
                ProfileBlob[] blobs2 = this.items;
                if (i >= blobs2.length) {
                    break;
                }
                ProfileBlob blob = blobs2[i];
                if (blob != null) {
                    codedOutputByteBufferNano.writeMessage(2, blob);
                }
                i++;
            }
        }
        ProfileBlob[] blobs3 = this.events;
        if (blobs3 != null && blobs3.length > 0) {
            int i2 = 0;
            while (true) {
                ProfileBlob[] blobs4 = this.events;
                if (i2 >= blobs4.length) {
                    break;
                }
                ProfileBlob blob2 = blobs4[i2];
                if (blob2 != null) {
                    codedOutputByteBufferNano.writeMessage(3, blob2);
                }
                i2++;
            }
        }
        String str = this.label;
        if (str != null) {
            codedOutputByteBufferNano.writeString(4, str);
        }
        AppStatus appStatus = this.appStatus;
        if (appStatus != null) {
            codedOutputByteBufferNano.writeMessage(5, appStatus);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
