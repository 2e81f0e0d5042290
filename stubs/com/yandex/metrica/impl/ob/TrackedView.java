// Stands for the analytics SDK's view whose touches are tracked (the SDK is not served).
package com.yandex.metrica.impl.ob;

import android.content.Context;
import android.view.View;

public class TrackedView extends View {
    public TrackedView(Context context) {
        super(context);
    }
}
