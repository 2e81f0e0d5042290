/*
 * Each operation hands its work to the executor and returns a PendingRequest at once. run resolves
 * that request with the block's result, or rejects it with an ExceptionEvent that names the path
 * and keeps the cause. The read treats the range as byte offsets, from inclusive and to exclusive,
 * and decodes the bytes as UTF-8.
 */
package app.async;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import kotlin.Unit;

/**
 * Runs file requests on the executor: createSimple tells whether a file is there, createWithFlags
 * copies one file over another, create reads a file, or the range of it, as text.
 */
public final class FileRequestFactory implements RequestFactory {
    public final Executor executor;

    public FileRequestFactory(Executor executor) {
        this.executor = executor;
    }

    private PendingRequest run(String path, Callable<Object> block) {
        PendingRequest request = new PendingRequest();
        this.executor.execute(() -> {
            try {
                request.resolve(block.call());
            } catch (Throwable th) {
                // Catching Throwable means errors as well as IO failures settle the request
                // instead of escaping on the executor thread.
                request.reject(new ExceptionEvent("Received unexpected error when accessing file item at path: '" + path + '\'', th));
            }
        });
        return request;
    }

    @Override
    public final PendingRequest create(String targetPath, EncodedRange range) {
        return run(targetPath, () -> {
            try (RandomAccessFile file = new RandomAccessFile(targetPath, "r")) {
                long from = range.from != null ? range.from : 0L;
                // Missing bounds mean the file's start and end, and to is capped at the file
                // length: from 10 and to 100 on a 40-byte file reads bytes 10 to 39, 30 bytes in
                // all.
                long to = range.to != null ? Math.min(range.to, file.length()) : file.length();
                // When from lies past to, the array is empty and the result is an empty string,
                // not an error.
                byte[] bytes = new byte[(int) Math.max(0L, to - from)];
                file.seek(from);
                file.readFully(bytes);
                return new String(bytes, StandardCharsets.UTF_8);
            }
        });
    }

    @Override
    public final PendingRequest createWithFlags(String targetPath, String method, RequestFlags flags) {
        return run(targetPath, () -> {
            File destination = new File(method);
            File parent = destination.getParentFile();
            // Missing parent directories are made first; a parent that is already a directory
            // skips mkdirs, so only a real failure throws.
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("Cannot create " + parent);
            }
            // REPLACE_EXISTING overwrites a file already at the destination; without it,
            // Files.copy throws FileAlreadyExistsException.
            Files.copy(new File(targetPath).toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return Unit.INSTANCE;
        });
    }

    @Override
    public final PendingRequest createSimple(String targetPath) {
        // Resolves with true only for a regular file, and with false for a directory or a missing
        // path.
        return run(targetPath, () -> new File(targetPath).isFile());
    }
}
