/*
 * Contract for attaching code to an Activity and later detaching it; either step may throw any
 * Throwable.
 */
package activity;

import android.app.Activity;

public interface ActivitySubscriber {

    void subscribe(Activity activity) throws Throwable;
    void unsubscribe(Activity activity) throws Throwable;
}
