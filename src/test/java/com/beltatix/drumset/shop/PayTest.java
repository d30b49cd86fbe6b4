/*
 * Walks the ad unlock from the menu of Main through PayActivity and a checkout whose
 * PayPalActivity always cancels, then checks a fresh Main for the banner and the menu item. A
 * second test reports a paid result straight to PurchaseResultHandler instead. Every test runs
 * offline.
 */
package com.beltatix.drumset.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;

import com.beltatix.drumset.Main;
import com.beltatix.drumset.R;
import com.beltatix.drumset.Steps;
import com.paypal.android.MEP.PayPalActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The banner and ad removal: PayActivity with the PayPal stand-in, whose checkout answers unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class PayTest {

	@Before
	public void offline() {
		Steps.online(false);
	}

	@Test
	public void unlockOpensPayActivityWhoseCheckoutAnswersUnpaidAndNothingUnlocks() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		Steps.choose(main, R.string.menu_ad_unlock);
		Intent payIntent = shadowOf(main).getNextStartedActivity();
		PayActivity pay = Robolectric.buildActivity(PayActivity.class, payIntent).setup().get();
		// launchSimplePayment is filled in later than setup, so the test waits for it while the
		// main looper turns.
		Steps.waitFor(() -> pay.launchSimplePayment != null);
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		// The latest dialog shown is the progress one, closed again by the time the button exists.
		Dialog progress = shown.get(shown.size() - 1);
		assertTrue(progress instanceof ProgressDialog);
		assertFalse(progress.isShowing());

		pay.launchSimplePayment.performClick();
		ShadowActivity.IntentForResult checkout = shadowOf(pay).getNextStartedActivityForResult();
		// Built apart from PayActivity, it cancels and finishes inside setup, so its result is
		// handed over with receiveResult.
		Activity payPal = Robolectric.buildActivity(PayPalActivity.class, checkout.intent).setup()
				.get();
		assertTrue(payPal.isFinishing());
		shadowOf(pay).receiveResult(checkout.intent, shadowOf(payPal).getResultCode(), null);
		// The text that PayPalActivity passes to onPaymentCanceled shows as the title of
		// PayActivity once the result arrives.
		assertEquals("CANCELED", pay.title.getText().toString());
		assertFalse(PurchaseData.isUnlocked());

		pay.exitApp.performClick();
		assertTrue(pay.isFinishing());
		// A new Main is built to read the unlock state, since the first one is not checked again.
		Main again = Robolectric.buildActivity(Main.class).setup().get();
		assertEquals(1, Steps.banners(again).size());
		assertTrue(Steps.has(again, R.string.menu_ad_unlock));
	}

	@Test
	public void aPaidCheckoutRemovesTheBannerAndTheUnlockItem() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		assertEquals(1, Steps.banners(main).size());
		// Reports a completed payment without going through a checkout.
		new PurchaseResultHandler().onPaymentSucceeded("key", "COMPLETED");
		// Only a Main built after the payment is checked for the banner and the menu item.
		main = Robolectric.buildActivity(Main.class).setup().get();
		assertEquals(0, Steps.banners(main).size());
		assertFalse(Steps.has(main, R.string.menu_ad_unlock));
	}
}
