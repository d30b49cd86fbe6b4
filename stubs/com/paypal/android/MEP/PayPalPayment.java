/*
 * Stand-in for the PayPal library's payment. The stand-in's checkout takes no money, so it keeps
 * none of these details. See README.md.
 */
package com.paypal.android.MEP;

import java.math.BigDecimal;

public class PayPalPayment {
	public void setCurrencyType(String currencyType) {
	}

	public void setRecipient(String recipient) {
	}

	public void setSubtotal(BigDecimal subtotal) {
	}

	public void setPaymentType(int paymentType) {
	}

	public void setInvoiceData(PayPalInvoiceData invoiceData) {
	}

	public void setMerchantName(String merchantName) {
	}

	public void setDescription(String description) {
	}

	public void setCustomID(String customID) {
	}

	public void setIpnUrl(String ipnUrl) {
	}

	public void setMemo(String memo) {
	}
}
