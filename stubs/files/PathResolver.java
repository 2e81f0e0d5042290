// Stands for the flag library's path joiner: path segments in, one normalized path out.
package files;

import java.util.List;

public interface PathResolver {
    String resolve(List<String> segments);
}
