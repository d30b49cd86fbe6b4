/*
 * Stand-in for the PayPal payment library: no billing service runs here. Its checkout opens
 * PayPalActivity, which takes no money and reports every payment as cancelled. See README.md.
 */
package com.paypal.android.MEP;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

public class PayPal {
	private static PayPal instance;

	public static PayPal getInstance() {
		return instance;
	}

	/**
	 * This stub ignores its arguments and only records the instance, while the PayPal library uses
	 * the app ID and server to set itself up.
	 */
	public static PayPal initWithAppID(Context context, String appID, int server) {
		instance = new PayPal();
		return instance;
	}

	public static String getBuild() {
		return "stand-in";
	}

	public boolean isLibraryInitialized() {
		return instance == this;
	}

	public void setLanguage(String language) {
	}

	public void setFeesPayer(int feesPayer) {
	}

	public void setShippingEnabled(boolean shippingEnabled) {
	}

	public void setDynamicAmountCalculationEnabled(boolean enabled) {
	}

	public CheckoutButton getCheckoutButton(Context context, int style, int textType) {
		return new CheckoutButton(context);
	}

	/**
	 * The delegate travels in the Intent, so it must be Serializable.
	 */
	public Intent checkout(PayPalPayment payment, Context context, PayPalResultDelegate delegate) {
		return new Intent(context, PayPalActivity.class)
				.putExtra(PayPalActivity.EXTRA_DELEGATE, (Serializable) delegate);
	}
}
