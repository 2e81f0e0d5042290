package services;

/**
 * The app-wide services that the component catalog hands out.
 */
public interface ServiceRegistry {
}
