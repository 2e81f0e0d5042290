package permissions;

/**
 * Asks the user for the runtime permissions the page's calls need.
 */
public interface PermissionsHandler {
}
