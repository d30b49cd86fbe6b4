/*
 * Stand-in for the PayPal library's invoice: a list of items. See README.md.
 */
package com.paypal.android.MEP;

import java.util.ArrayList;

public class PayPalInvoiceData {
	private final ArrayList<PayPalInvoiceItem> invoiceItems = new ArrayList<PayPalInvoiceItem>();

	public ArrayList<PayPalInvoiceItem> getInvoiceItems() {
		return invoiceItems;
	}
}
