/*
 * Holds one version-check URL as a compile-time String constant.
 */
package com.beltatix.drumset.network;

public class NetworkConstants {

	public static final String VERSION_CHECK_URL = "http://app-maker.example/appversion/drumkit.php"; 
		
}
