// Stands for the flag library's default path joiner: joins the segments with the file separator.
package files;

import java.io.File;
import java.util.List;

public final class DefaultPathResolver implements PathResolver {
    @Override
    public String resolve(List<String> segments) {
        File file = null;
        for (String segment : segments) {
            file = file == null ? new File(segment) : new File(file, segment);
        }
        return file == null ? "" : file.getPath();
    }
}
