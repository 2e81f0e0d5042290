// Stands for Play services app-set's id info (play-services-appset is not served): the id and its scope (1 app, 2 developer).
package appsetinfo;

public final class VelvoTorResult {
    public final String id;
    public final int scope;

    public VelvoTorResult(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }
}
