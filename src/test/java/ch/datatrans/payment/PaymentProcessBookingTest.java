package ch.datatrans.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.bratatix.sdk.booking.PaymentConfiguration;
import com.bratatix.sdk.booking.PaymentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The payment process as the journey planner's booking builds it (PaymentService, PaymentHost). */
@RunWith(RobolectricTestRunner.class)
public class PaymentProcessBookingTest {
    private final List<PaymentState> states = new CopyOnWriteArrayList<>();

    private void runUntil(PaymentState state) throws InterruptedException {
        for (int i = 0; i < 200 && !states.contains(state); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void savedAliasIsSettledAndAnUnreachableGatewayLetsTheCustomerCancel() throws Exception {
        Activity booking = Robolectric.buildActivity(Activity.class).setup().get();
        PaymentHost host = new PaymentHost(new PaymentStrings(), RuntimeEnvironment.getApplication());
        host.setActivity(booking);
        PaymentProcess process = new PaymentProcess(host, new Payment("1100004624", "Reservation 14.12.2026", "CHF", 4550, null),
                Collections.singletonList(new CardMethod(PaymentMethod2.VISA, "70119122433810042")));
        process.addListener(p -> states.add(p.getResult()));
        process.finish();
        runUntil(PaymentState.IN_COMPLETION);
        for (int i = 0; i < 200 && !(ShadowDialog.getLatestDialog() instanceof AlertDialog); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        AlertDialog retry = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Cancel", retry.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        retry.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(PaymentState.STARTED, PaymentState.IN_COMPLETION, PaymentState.CANCELED), states);
        assertEquals(PaymentMethod2.VISA, process.getCardType());
    }

    @Test
    public void bookingWithoutAnAmountIsRefusedBeforeAnyPaymentStarts() {
        PaymentConfiguration.setMerchantId("1100004624");
        PaymentConfiguration.setCurrencyCode("CHF");
        PaymentConfiguration.setPaymentMethodTypes(new PaymentMethod2[]{PaymentMethod2.VISA});
        Activity booking = Robolectric.buildActivity(Activity.class).setup().get();
        try {
            new PaymentService().callPaymentService(0, "Reservation 14.12.2026", RuntimeEnvironment.getApplication(), booking,
                    p -> states.add(p.getResult()));
            fail("a payment of nothing started");
        } catch (IllegalArgumentException refused) {
            assertTrue(states.isEmpty());
        }
    }
}
