/*
 * PayPal calls these callbacks when checkout ends. Each one stores the title, info and extra text
 * in PayActivity's static fields for onActivityResult to show. Only a success also sets the unlock
 * flag in PurchaseData.
 */
package com.beltatix.drumset.shop;

import com.paypal.android.MEP.PayPalResultDelegate;

import java.io.Serializable;

public class PurchaseResultHandler implements PayPalResultDelegate, Serializable {

	/**
	 * A fixed value, so a serialized instance stays readable as long as the class's fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 10001L;

	@Override
	public void onPaymentSucceeded(String payKey, String paymentStatus) {
		PayActivity.resultTitle = "SUCCESS";
		PayActivity.resultInfo = "Please restart Drum Set app to take effect...";
		PayActivity.resultExtra = "Thank you for unlocking Drum Set app. Key:(" + payKey + ")";
		// Requires PurchaseData.initialize to have run earlier in the process.
		PurchaseData.setUnlocked();		
	}

	@Override
	public void onPaymentFailed(String paymentStatus, String correlationID,
			String payKey, String errorID, String errorMessage) {
		PayActivity.resultTitle = "FAILURE";
		PayActivity.resultInfo = errorMessage;
		PayActivity.resultExtra = "Error ID: " + errorID + "\nCorrelation ID: "
				+ correlationID + "\nPay Key: " + payKey;
	}

	@Override
	public void onPaymentCanceled(String paymentStatus) {
		PayActivity.resultTitle = "CANCELED";
		PayActivity.resultInfo = "The transaction has been cancelled.";
		PayActivity.resultExtra = "";		
	}

}
