// Stands for the review library's review-flow request (com.google.android.play.core.review.zzf): it asks the served
// ReviewManager and completes the task with the ReviewInfo or the failure.
package r9;

import com.google.android.play.core.review.ReviewInfo;

import t9.f_2;
import w9.TaskCallback;

public final class h_2 implements Runnable {
    private final f_2 client;
    private final TaskCallback<ReviewInfo> completion;

    public h_2(f_2 client, TaskCallback<ReviewInfo> completion, TaskCallback<ReviewInfo> unused, int kind) {
        this.client = client;
        this.completion = completion;
    }

    @Override
    public void run() {
        client.d.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                completion.succeed(task.getResult());
            } else {
                completion.fail(task.getException());
            }
        });
    }
}
