/*
 * Stores four strings as given. The constructor's third argument, named schema, is what id holds,
 * so the argument order is name, logoUrl, schema, packageName.
 */
package bindings;

/**
 * A bank app of the SBP bank list; id is the bank's deep-link scheme.
 */
public final class BankApp {
    public final String name;
    public final String logoUrl;
    public final String id;
    public final String packageName;

    public BankApp(String name, String logoUrl, String schema, String packageName) {
        this.name = name;
        this.logoUrl = logoUrl;
        this.id = schema;
        this.packageName = packageName;
    }
}
