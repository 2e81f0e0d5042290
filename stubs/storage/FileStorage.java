// Stands for the flag library's file storage: its file requests run on one background thread through app.async.FileRequestFactory.
package storage;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.async.EncodedRange;
import app.async.FileRequestFactory;
import app.async.PendingRequest;
import app.async.RequestFactory;
import app.async.RequestFlags;
import files.DirectoryProvider;
import files.PathResolver;

public final class FileStorage implements RequestFactory {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    public final DirectoryProvider directoryProvider;
    public final PathResolver pathResolver;
    public final DirectoryProvider tempDirectoryProvider;
    private final FileRequestFactory files = new FileRequestFactory(EXECUTOR);

    public FileStorage(DirectoryProvider directoryProvider, PathResolver pathResolver, DirectoryProvider tempDirectoryProvider) {
        this.directoryProvider = directoryProvider;
        this.pathResolver = pathResolver;
        this.tempDirectoryProvider = tempDirectoryProvider;
    }

    @Override
    public PendingRequest create(String targetPath, EncodedRange range) {
        return files.create(targetPath, range);
    }

    @Override
    public PendingRequest createWithFlags(String targetPath, String method, RequestFlags flags) {
        return files.createWithFlags(targetPath, method, flags);
    }

    @Override
    public PendingRequest createSimple(String targetPath) {
        return files.createSimple(targetPath);
    }
}
