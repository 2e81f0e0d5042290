/*
 * Accepts only names that fully match ChunkFileNames.PATTERN; the directory argument is ignored,
 * so one stateless INSTANCE serves all callers.
 */
package app.pelledex;

import java.io.File;
import java.io.FilenameFilter;

public final class ChunkFileFilter implements FilenameFilter{
    public static final ChunkFileFilter INSTANCE = new ChunkFileFilter();


    @Override
    public final boolean accept(File file, String name) {
        return ChunkFileNames.PATTERN.matcher(name).matches();
    }
}
