// Stands for the account module's helper that builds an explicit intent to a component with the given extras.
package intents;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class IntentFactory {
    private IntentFactory() {
    }

    public static Intent create(Context context, Class<?> component, Bundle extras) {
        Intent intent = new Intent(context, component);
        intent.putExtras(extras);
        return intent;
    }
}
