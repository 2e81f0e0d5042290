package bradenix;

/**
 * Runs proxy work for a config; the host can be set or cleared through reset.
 */
public interface ProxyController {
    Object execute(BradeNixConfig param);
    void setProxyHost(String host);
    void reset();
}
