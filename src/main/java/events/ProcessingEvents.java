/*
 * Lets a payment screen drive its button and pass actions. onState sets the button to Loading,
 * Disabled or Enabled, and onEvent hands over an action to run.
 */
package events;

import androidx.fragment.app.o_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ProcessingEvents {

    void onEvent(Function0<Unit> action);
    void onState(ButtonState processingState);

    public abstract class ButtonState {

        /**
         * Singleton with no title, shared by every loading report.
         */
        public static final class Loading extends ButtonState {
            public static final Loading INSTANCE = new Loading();
        }

        public static final class Disabled extends ButtonState {
            /**
             * Title as an int, passed to o_2.c with its name before being stored.
             */
            public final int title;
            public Disabled(int i) {
                o_2.c("title", i);
                this.title = i;
            }
        }

        public static final class Enabled extends ButtonState {
            public final int title;
            public Enabled(int i) {
                o_2.c("title", i);
                this.title = i;
            }
        }
    }
}
