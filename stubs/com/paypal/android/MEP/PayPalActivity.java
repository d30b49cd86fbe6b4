/*
 * Stand-in for the PayPal library's checkout screen: it takes no money, reports the payment
 * cancelled to the delegate and finishes. See README.md.
 */
package com.paypal.android.MEP;

import android.app.Activity;
import android.os.Bundle;

public class PayPalActivity extends Activity {
	static final String EXTRA_DELEGATE = "delegate";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PayPalResultDelegate delegate = (PayPalResultDelegate) getIntent()
				.getSerializableExtra(EXTRA_DELEGATE);
		delegate.onPaymentCanceled("CANCELED");
		setResult(RESULT_CANCELED);
		finish();
	}
}
