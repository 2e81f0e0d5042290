/*
 * Encodes and decodes one report in protobuf nano form, with the field list mirrored across
 * computeSerializedSize, writeTo and mergeFrom so cached sizes match the bytes written. Histogram
 * records are nested messages appended in arrival order. Unknown fields stay with the superclass
 * and are written after the known ones.
 */
package app.pulse;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.util.Arrays;

/**
 * Nano message of one report: string field 1 (session label), DeviceProfile field 2 and repeated
 * HistogramRecord field 3.
 */
public final class ReportLog extends ExtendableMessageNano {
    public String label;
    /**
     * Created non-null, so a new log writes field 2 even when the profile is empty; only an
     * explicit null omits it.
     */
    public DeviceProfile profile = new DeviceProfile();
    public HistogramRecord[] histogramRecords = new HistogramRecord[0];

    public ReportLog() {
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (label != null) {
            size += CodedOutputByteBufferNano.computeStringSize(1, label);
        }
        if (profile != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, profile);
        }
        for (HistogramRecord record : histogramRecords) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, record);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags 10, 18 and 26 are fields 1, 2 and 3 with the length-delimited wire type (number
            // * 8 + 2); tag 0 ends the input.
            if (tag == 0) {
                return this;
            } else if (tag == 10) {
                label = input.readString();
            } else if (tag == 18) {
                // Repeated field 2 entries merge into the existing profile instead of replacing
                // it; a new profile is made only if a caller set it to null.
                if (profile == null) {
                    profile = new DeviceProfile();
                }
                input.readMessage(profile);
            } else if (tag == 26) {
                HistogramRecord record = new HistogramRecord();
                input.readMessage(record);
                // Each record copies the array one longer and goes last, so records keep their
                // wire order.
                histogramRecords = Arrays.copyOf(histogramRecords, histogramRecords.length + 1);
                histogramRecords[histogramRecords.length - 1] = record;
            } else if (!super.storeUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (label != null) {
            output.writeString(1, label);
        }
        if (profile != null) {
            output.writeMessage(2, profile);
        }
        for (HistogramRecord record : histogramRecords) {
            output.writeMessage(3, record);
        }
        super.writeTo(output);
    }
}
