/*
 * Builds a full-screen purchase screen in code and initializes the PayPal library on a background
 * thread while a progress dialog is shown. That thread reports its outcome through hRefresh, which
 * runs on the main thread and either adds the checkout button (setupButtons) or shows an error
 * (showFailure). A click on the checkout button builds a payment from PurchaseData and starts
 * PayPal checkout with a new PurchaseResultHandler. That delegate writes the outcome into the
 * static result fields, and onActivityResult then shows them.
 */
package com.beltatix.drumset.shop;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.paypal.android.MEP.CheckoutButton;
import com.paypal.android.MEP.PayPal;
import com.paypal.android.MEP.PayPalInvoiceData;
import com.paypal.android.MEP.PayPalInvoiceItem;
import com.paypal.android.MEP.PayPalPayment;

import java.math.BigDecimal;

public class PayActivity extends Activity implements View.OnClickListener {
	/**
	 * APP-ID used when launching this Application against Mock,Sandbox or Live
	 * environments. This APP-ID will only work with the corresponding
	 * environment. See {@link #server} for more information
	 */
	private static final String appID = "YOUR_PAYPAL_APP_ID"; 
	
	/**
	 * Written by PurchaseResultHandler and read in onActivityResult. They are static because the
	 * delegate holds no reference to this activity, so the values also outlive any single activity
	 * instance.
	 */
	public static String resultTitle;
	
	public static String resultInfo;
	
	public static String resultExtra;

	/**
	 * The primary email ID that is to be used as the primary recipient in any
	 * Payment that is made from this application.
	 * 
	 */
	private static final String SELLER = "seller@shop.example";

	/**
	 * Unique Request ID that will be assigned to each Request sent to
	 * PayPalActivity. Any ID for this test program.
	 */
	private static final int request = 1;

	/**
	 * Handler message sent when the PayPal library was initialized.
	 */
	protected static final int INITIALIZE_SUCCESS = 0;
	
	/**
	 * Handler message sent when the PayPal library could not be initialized.
	 */
	protected static final int INITIALIZE_FAILURE = 1;

	/**
	 * Indicates which Environment to use, SANDBOX or MOCK or LIVE or SIMULATOR
	 */
	private static final int server = 1;

	/**
	 * The current build for this Demo application.
	 */
	public static final String build = "10.12.09.8053";

	/**
	 * Some buttons within the Activity.
	 */
	CheckoutButton launchSimplePayment;

	/**
	 * Buttons within the Activity.
	 */
	Button  exitApp;

	/**
	 * Labels for various Sections.
	 */
	TextView labelSimplePayment;

	TextView labelKey;

	/**
	 * Views showing the payment result title, info and extra details.
	 */
	TextView title, info, extra;

	/**
	 * Layout for SimplePayment.
	 */
	LinearLayout layoutSimplePayment;

	/**
	 * Display attributes
	 */
	TextView appVersion;

	/**
	 * Scroller for the main view
	 */
	ScrollView scroller;

	/**
	 * Created in onCreate and dismissed by hRefresh whichever way initialization ends.
	 */
	ProgressDialog progress;

	/**
	 * Called when the Activity is first created. Builds the layout and
	 * initializes the library.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A window feature must be requested before setContentView, which is why this call comes
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Show a loading dialog while the PayPal library initializes
		this.progress = ProgressDialog.show(this, "",
				"Loading PayPal System. Please wait...", true);
		this.progress.show();

		// Initialize the PayPal library
		Thread t = new Thread() {
			@Override
			public void run() {
				initLibrary();
				if (PayPal.getInstance().isLibraryInitialized()) {
					hRefresh.sendEmptyMessage(INITIALIZE_SUCCESS);
				} else {
					hRefresh.sendEmptyMessage(INITIALIZE_FAILURE);
				}
			}
		};
		t.start();

		/* Just the background for the view */
		this.scroller = new ScrollView(this);
		this.scroller.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT));
		this.scroller.setBackgroundColor(Color.BLACK);

		// Main Layout
		LinearLayout layoutMain = new LinearLayout(this);
		layoutMain.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT));
		layoutMain.setGravity(Gravity.CENTER_HORIZONTAL);
		layoutMain.setOrientation(LinearLayout.VERTICAL);
		layoutMain.setPadding(10, 10, 10, 10);
		layoutMain.setBackgroundColor(Color.TRANSPARENT);

		TextView labelText = new TextView(this);
		// The price in this label is a literal. It must be kept in step with
		// PurchaseData.PURCHASE_PRICE by hand.
		labelText
				.setText("Drum Set - ad removal(2.39$)");
		labelText.setGravity(Gravity.CENTER_HORIZONTAL);
		labelText.setTextSize(30);
		layoutMain.addView(labelText);
		
		// Set up SimplePayment
		layoutSimplePayment = new LinearLayout(this);
		layoutSimplePayment.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT));
		layoutSimplePayment.setGravity(Gravity.CENTER_HORIZONTAL);
		layoutSimplePayment.setOrientation(LinearLayout.VERTICAL);
		layoutSimplePayment.setPadding(0, 5, 0, 5);

		labelSimplePayment = new TextView(this);
		labelSimplePayment.setGravity(Gravity.CENTER_HORIZONTAL);
		labelSimplePayment.setText("Simple Payment:");
		layoutSimplePayment.addView(labelSimplePayment);
		labelSimplePayment.setVisibility(View.GONE);

		layoutMain.addView(layoutSimplePayment);

		this.title = new TextView(this);
		this.title.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		this.title.setPadding(0, 5, 0, 5);
		this.title.setGravity(Gravity.CENTER_HORIZONTAL);
		this.title.setTextSize(30);
		this.title.setVisibility(View.GONE);
		layoutMain.addView(this.title);

		this.info = new TextView(this);
		this.info.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		this.info.setPadding(0, 5, 0, 5);
		this.info.setGravity(Gravity.CENTER_HORIZONTAL);
		this.info.setTextSize(20);
		// The only view shown during init; setupButtons clears and hides it, and showFailure
		// reuses it for the error.
		this.info.setVisibility(View.VISIBLE);
		this.info.setText("Initializing PayPal. Please wait...");
		layoutMain.addView(this.info);

		this.extra = new TextView(this);
		this.extra.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		this.extra.setPadding(0, 5, 0, 5);
		this.extra.setGravity(Gravity.CENTER_HORIZONTAL);
		this.extra.setTextSize(12);
		this.extra.setVisibility(View.GONE);
		layoutMain.addView(this.extra);

		// create layout for Exit buttons
		LinearLayout layoutParallel = new LinearLayout(this);
		layoutParallel.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT));
		layoutParallel.setGravity(Gravity.CENTER_HORIZONTAL);
		layoutParallel.setOrientation(LinearLayout.VERTICAL);
		layoutParallel.setPadding(0, 15, 0, 5);
		this.exitApp = new Button(this);
		// Fixed width of 200 pixels.
		this.exitApp.setLayoutParams(new FrameLayout.LayoutParams(200,
				FrameLayout.LayoutParams.WRAP_CONTENT));
		// onClick tells this button apart from the checkout button by reference.
		this.exitApp.setOnClickListener(this);
		this.exitApp.setText("Exit");
		layoutParallel.addView(this.exitApp);
		layoutMain.addView(layoutParallel);
		
		this.appVersion = new TextView(this);
		this.appVersion.setGravity(Gravity.CENTER_HORIZONTAL);
		this.appVersion.setPadding(0, -5, 0, 0);
		this.appVersion.setText("\n\nSimple Demo Build " + build
				+ "\nMPL Library Build "
				+ PayPal.getBuild());
		layoutMain.addView(this.appVersion);
		this.appVersion.setVisibility(View.GONE);

		this.scroller.addView(layoutMain);

		setContentView(this.scroller);
	}

	/**
	 * After initializing the PayPal library, setup some of the buttons in the
	 * interface.
	 */
	public void setupButtons() {
		// Called only from hRefresh on the main thread after PayPal reports itself initialized;
		// the button it returns is what onClick and onActivityResult later use.
		launchSimplePayment = PayPal.getInstance().getCheckoutButton(this,
				1, 0);
		launchSimplePayment.setOnClickListener(this);
		layoutSimplePayment.addView(launchSimplePayment);
		this.info.setText("");
		this.info.setVisibility(View.GONE);
	}

	/**
	 * If the PayPallibrary failed to initialize properly, this method is called
	 * to display an initialization error message.
	 */
	public void showFailure() {
		// Adds no checkout button, so launchSimplePayment stays null after a failure.
		this.title.setText("FAILURE");
		this.info.setText("Could not initialize the PayPal library.");
		this.title.setVisibility(View.VISIBLE);
		this.info.setVisibility(View.VISIBLE);
	}

	/* ---------------------------------- PAYPAL INTEGRATION HELPER METHODS ---------------------------------- */

	/**
	 * Prepare the library for active use.
	 */
	private void initLibrary() {
		// getInstance returns null until initWithAppID has run. A later visit therefore reuses the
		// instance already set up rather than setting it up again. This runs on the init thread,
		// and the caller then checks isLibraryInitialized.
		PayPal pp = PayPal.getInstance();
		if (pp == null) { // Test to see if the library is already initialized

			// This is the main initialization call that takes in your Context,
			// the Application ID, and the server you would like to connect to.
			pp = PayPal.initWithAppID(this, appID, server);

			// Basic parameters to set
			pp.setLanguage("en_US"); // Sets the language for the library.
			// Sets who pays the fees of the transaction.
			pp.setFeesPayer(0);
			// Set to true if the transaction will require shipping.
			pp.setShippingEnabled(true);
			// Dynamic Amount Calculation is not used.
			pp.setDynamicAmountCalculationEnabled(false);

		}
	}

	/**
	 * Example of a Simple Payment. This is much simpler than an Advanced
	 * Payment. All that is needed is a {@link java.math.BigDecimal} that
	 * represents the amount, a currency type, a merchantName, and a payment
	 * type.
	 * 
	 */
	private PayPalPayment exampleSimplePayment() {
		// A new payment is built on every click. Each amount comes from the string constant, so
		// new BigDecimal("2.39") holds exactly 2.39, with no binary rounding from a double.
		PayPalPayment payment = new PayPalPayment();
		payment.setCurrencyType("USD");
		payment.setRecipient(SELLER);
		payment.setSubtotal(new BigDecimal(PurchaseData.PURCHASE_PRICE));
		
		// Sets the payment type.
		payment.setPaymentType(0);

		// The invoice holds the single purchased item.
		PayPalInvoiceData invoice = new PayPalInvoiceData();
		PayPalInvoiceItem item = new PayPalInvoiceItem();
		item.setName("Drum Set - ad removal");
		// With quantity 1, the total price, unit price and payment subtotal are all the same
		// amount.
		item.setTotalPrice(new BigDecimal(PurchaseData.PURCHASE_PRICE));
		item.setUnitPrice(new BigDecimal(PurchaseData.PURCHASE_PRICE));
		item.setQuantity(1);
		invoice.getInvoiceItems().add(item);
		payment.setInvoiceData(invoice);

		// Sets the merchantName. This is the string representation of the
		// merchantName of the transaction.
		payment.setMerchantName("merchant@shop.example");

		// Sets the description. This is a quick overview of the transaction.
		payment.setDescription(PurchaseData.PURCHASE_DESCRIPTION);

		// Sets the Custom ID. This is any ID that the application wishes to
		// associate with this transaction.
		payment.setCustomID(PurchaseData.PURCHASE_ID);

		// Sets the Instant Payment Notification url. This url will be hit by
		// the
		// PayPal server upon completion of the payment.
		payment.setIpnUrl("http://www.shop.example/drumset/ipn.php");

		// Sets the memo. This memo will be part of the notification sent by
		// PayPal to the necessary parties.
		payment.setMemo("Drum Set - ad removal");

		return payment;
	}

	/* ---------------------------------- ANDROID METHOD OVERRIDES ---------------------------------- */

	/**
	 * Starts the PayPal checkout or closes the activity.
	 * 
	 * @param v
	 *            {@link android.view.View} that was clicked.
	 */
	public void onClick(View v) {

		// launchSimplePayment is null before init succeeds, but such a null can never equal the
		// view that was clicked.
		if (v == this.launchSimplePayment) {
			PayPalPayment payment = exampleSimplePayment();
			Intent checkoutIntent = PayPal.getInstance().checkout(payment,
					this, new PurchaseResultHandler());
			// request is 1, the code onActivityResult checks for.
			startActivityForResult(checkoutIntent, request);

		} else if (v == this.exitApp) {
			finish();
		}

	}
	
	/**
	 * Shows the payment result stored by {@link PurchaseResultHandler}.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Ignores resultCode and reads only the statics the delegate filled before checkout
		// returned. launchSimplePayment is set here, because only its click starts request 1.
		if (requestCode == 1) {
		
			this.launchSimplePayment.updateButton();
			
			this.title.setText(PayActivity.resultTitle);
			this.title.setVisibility(View.VISIBLE);
		
			this.info.setText(PayActivity.resultInfo);
			this.info.setVisibility(View.VISIBLE);
		
			this.extra.setText(PayActivity.resultExtra);
			this.extra.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Dismisses the loading dialog and shows the checkout button or the
	 * initialization failure.
	 */
	Handler hRefresh = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The dialog closes before the switch, so it is dismissed for both outcomes.
			progress.dismiss();
			switch (msg.what) {
			case (PayActivity.INITIALIZE_SUCCESS):
				setupButtons();
				break;
			case (PayActivity.INITIALIZE_FAILURE):
				showFailure();
				break;
			}
		}
	};

}
