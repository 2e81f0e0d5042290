/*
 * Holds one ApiConnection, whose client SignOutTask disconnects.
 */
package api.connection;

public final class ManagerHolder {
    public final ApiConnection owner;

    public ManagerHolder(ApiConnection mediaCubeTaskSource) {
        this.owner = mediaCubeTaskSource;
    }

}
