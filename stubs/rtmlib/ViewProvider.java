// Stands for the analytics SDK's RTM library event-provider builder (the library is not served): keeps the project, version and scheduler.
package rtmlib;

public final class ViewProvider {
    public static final class Builder {
        public final String projectName;
        public final String version;
        public final UploadScheduler uploadScheduler;

        public Builder(String projectName, String version, UploadScheduler uploadScheduler) {
            this.projectName = projectName;
            this.version = version;
            this.uploadScheduler = uploadScheduler;
        }
    }
}
