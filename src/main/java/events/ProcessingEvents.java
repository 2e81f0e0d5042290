package events;

import androidx.fragment.app.o_2;

/**
 * Receives processing actions and the state of the processing screen.
 */
public interface ProcessingEvents {

    void onEvent(ProcessingAction action);
    void onState(ProcessingEvent processingState);

    public abstract class ProcessingEvent {

        public static final class Dismissed extends ProcessingEvent {
            public static final Dismissed INSTANCE = new Dismissed();
        }

        /**
         * Hidden and Shown carry the title as an int, which is checked by o_2.c before it is
         * stored.
         */
        public static final class Hidden extends ProcessingEvent {
            public final int title;
            public Hidden(int i) {
                o_2.c("title", i);
                this.title = i;
            }
        }

        public static final class Shown extends ProcessingEvent {
            public final int title;
            public Shown(int i) {
                o_2.c("title", i);
                this.title = i;
            }
        }
    }
}
