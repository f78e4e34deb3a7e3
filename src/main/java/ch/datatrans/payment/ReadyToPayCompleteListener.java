/*
 * Bridges a Play services Task<Boolean> to NetworkModule. When the task completes, whether it
 * succeeded or failed, onComplete passes the task and the stored callback to
 * NetworkModule.onReadyResult.
 */
package ch.datatrans.payment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class ReadyToPayCompleteListener implements OnCompleteListener<Boolean> {
    final NetworkModule module;
    final ReadyCallback callback;

    ReadyToPayCompleteListener(NetworkModule module, ReadyCallback callback) {
        this.module = module;
        this.callback = callback;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        NetworkModule.onReadyResult(module, task, callback);
    }
}
