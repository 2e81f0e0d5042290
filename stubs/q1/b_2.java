// Stands for the transition library's AutoTransition (fade out, move, fade in).
package q1;

import android.transition.AutoTransition;

public class b_2 extends AutoTransition {
}
