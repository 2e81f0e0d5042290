// Stands for the image loader's CrossfadeTransition: a_3 is its Factory (duration in ms; the second argument is the default-arguments mask).
package w2;

import android.view.View;

public final class a_2 {
    private a_2() {
    }

    public static final class a_3 {
        public final int durationMillis;

        public a_3(int durationMillis, int mask) {
            this.durationMillis = durationMillis;
        }

        /**
         * Fades the whole view in from alpha 0, unlike the image loader's transition, which
         * crossfades the old and new drawables.
         */
        public void run(View view) {
            if (durationMillis > 0) {
                view.setAlpha(0f);
                view.animate().alpha(1f).setDuration(durationMillis).start();
            }
        }
    }
}
