// Stands for the analytics SDK's RTM library upload scheduler (the library is not served); the builder only keeps it.
package rtmlib;

public interface UploadScheduler {
}
