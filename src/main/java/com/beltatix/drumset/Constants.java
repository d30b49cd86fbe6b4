package com.beltatix.drumset;

public class Constants {
	public static final int CURRENT_APP_VERSION = 21;
	public static final String WEB_URL = "http://www.vendor.example";
	/**
	 * Main posts to this endpoint on startup, only when a network is connected. The system property
	 * drumset.versionCheckUrl points it elsewhere, such as the version server's replacement.
	 */
	public static final String VERSION_CHECK_URL = System.getProperty("drumset.versionCheckUrl",
			"http://vendor.example/appversion/drumset.php");
	public static final String ADMOB_ID = "YOUR_ADMOB_PUBLISHER_ID";
}
