/*
 * Holds one ActivityResult. toString prints it in data-class style, but there is no equals or
 * hashCode override, so two results compare by identity.
 */
package routing;

import platform.activity.result.ActivityResult;

/**
 * What the screen a login router opened ended with.
 */
public final class RouterResult {
    public final ActivityResult activityResult;

    public RouterResult(ActivityResult activityResult) {
        this.activityResult = activityResult;
    }

    @Override
    public String toString() {
        return "RouterResult(activityResult=" + activityResult + ')';
    }
}
