// Stands for the flag library's directory source: the app directories that file paths start from.
package files;

public interface DirectoryProvider {
    String getFilesDirectory();
}
