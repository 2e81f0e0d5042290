/*
 * An immutable pair of strings; both fields are final and kept exactly as the constructor receives
 * them.
 */
package links;

/**
 * A link shown in a payment text: its visible name and the address it opens.
 */
public final class LinkInfo {
    public final String name;
    public final String url;

    public LinkInfo(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
