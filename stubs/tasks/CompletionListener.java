// Stands for play-services-tasks' OnCompleteListener under the name the app-set client uses.
package tasks;

import com.google.android.gms.tasks.OnCompleteListener;

public interface CompletionListener extends OnCompleteListener {
}
