package splash;

/**
 * The animated-splash feature of one client, made by the splash factory from the launch params.
 */
public interface RaldeLinComponent {
}
