/*
 * Loads state once in the constructor and writes it whole on each save, so any change made to
 * state in memory stays unsaved until save runs.
 */
package app.pulse;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The reporter's saved state, read from its file when made and written back by save(); an
 * unreadable file gives a fresh state.
 */
public final class StateStorage {
    public final File file;
    public PulseRequest state = new PulseRequest();

    public StateStorage(File file) {
        this.file = file;
        // A missing file skips reading and keeps the fresh state; only save creates the file.
        if (file.exists()) {
            try {
                MessageNano.mergeFrom(state, Files.readAllBytes(file.toPath()));
            } catch (InvalidProtocolBufferNanoException e) {
                // A parse or read failure throws away any partly merged state and starts fresh.
                state = new PulseRequest();
            } catch (IOException e) {
                state = new PulseRequest();
            }
        }
    }

    public final void save() {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(MessageNano.toByteArray(state));
        } catch (IOException e) {
            // The state is kept in memory and written with the next save.
        }
    }
}
