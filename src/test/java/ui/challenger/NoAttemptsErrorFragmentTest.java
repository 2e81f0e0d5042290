package ui.challenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.payments.PaymentApi;
import com.yango.eats.R;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import payment.kit.PaymentError;

@RunWith(RobolectricTestRunner.class)
public class NoAttemptsErrorFragmentTest {

    @Test
    public void withdrawErrorIsExplainedAndCloseCancelsTheChallenge() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PaymentApi api = (PaymentApi) Proxy.newProxyInstance(PaymentApi.class.getClassLoader(), new Class<?>[]{PaymentApi.class}, (proxy, method, args) -> null);
        ChallengerViewModel viewModel = new ViewModelProvider(activity, new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new ChallengerViewModel(api);
            }
        }).get(ChallengerViewModel.class);
        NoAttemptsErrorFragment fragment = new NoAttemptsErrorFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextView description = fragment.requireView().findViewById(R.id.errorDescription);

        viewModel.messages.k(new ChallengerViewModel.Message.ErrorMessage(new PaymentError(0, 0, 11, null, "withdraw failed")));
        assertEquals(activity.getString(R.string.paymentsdk_challenger_withdraw_error_desc), description.getText().toString());

        fragment.requireView().findViewById(R.id.errorCloseButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(ChallengerViewModel.Message.Cancelled.INSTANCE, viewModel.messages.getValue());
    }
}
