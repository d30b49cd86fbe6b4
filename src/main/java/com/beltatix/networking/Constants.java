/*
 * Shared error code and HTTP timeouts for the networking classes.
 */
package com.beltatix.networking;

/**
 * Universal constants
 */
public class Constants {
	 
	/**
	 * Error code reported when the request could not be completed.
	 */
	public static final int ERR_CONNECTION = 1;
	
	/**
	 * Both timeouts are in milliseconds, as HttpConnectionParams uses.
	 */
	public static final int CONNECTION_TIMEOUT = 4000;
	public static final int SOCKET_TIMEOUT = 6000;

}
