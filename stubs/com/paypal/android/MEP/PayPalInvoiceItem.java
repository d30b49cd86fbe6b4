/*
 * Stand-in for the PayPal library's invoice item. The stand-in's checkout takes no money, so it
 * keeps none of these details. See README.md.
 */
package com.paypal.android.MEP;

import java.math.BigDecimal;

public class PayPalInvoiceItem {
	public void setName(String name) {
	}

	public void setTotalPrice(BigDecimal totalPrice) {
	}

	public void setUnitPrice(BigDecimal unitPrice) {
	}

	public void setQuantity(int quantity) {
	}
}
