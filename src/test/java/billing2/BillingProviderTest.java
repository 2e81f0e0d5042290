/*
 * Checks when BillingProvider posts work to its UI executor. The background executor runs each
 * task at once on the calling thread. The UI executor only collects tasks in uiTasks, so the test
 * can count them and then run them itself.
 */
package billing2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yandex.metrica.impl.ob.c_2;
import com.yandex.metrica.impl.ob.d_2;
import com.yandex.metrica.impl.ob.i_2;
import com.yandex.metrica.impl.ob.m_2;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BillingProviderTest {
    private final List<Runnable> uiTasks = new ArrayList<>();
    private final Executor ui = uiTasks::add;
    private final BillingProvider provider = new BillingProvider(RuntimeEnvironment.getApplication(), Runnable::run, ui, new c_2() {
    }, new d_2() {
    }, new m_2() {
    });

    @Test
    public void billingClientConnectsOnTheUiExecutorOnlyOnceAListenerIsSet() throws Throwable {
        // Before a has been given an i_2, calling b posts nothing.
        provider.b();
        assertTrue(uiTasks.isEmpty());
        provider.a(new i_2() {
        });
        // After a has received an i_2, the same call posts exactly one task.
        provider.b();
        assertEquals(1, uiTasks.size());
        // Running the posted task must not throw.
        uiTasks.get(0).run();
    }
}
