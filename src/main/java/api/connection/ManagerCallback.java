/*
 * Forwards each sign-in state change to an ApiManager as message 1 on its handler, with the flag
 * boxed as the message object, so it is handled on that handler's thread.
 */
package api.connection;

public final class ManagerCallback implements StateTracker.Listener {
    public final ApiManager mGoogleApiManager;
    public ManagerCallback(ApiManager manager) {
        this.mGoogleApiManager = manager;
    }

    @Override
    public final void onSignInStateChanged(boolean state) {
        ApiManager gac = this.mGoogleApiManager;
        gac.handler.sendMessage(gac.handler.obtainMessage(1, Boolean.valueOf(state)));
    }

}
