/*
 * Receives a request's outcome on the thread that started it.
 */
package com.beltatix.networking;

public interface ResponseListener {
	/**
	 * Receives the same handler instance the client was built with, already filled by
	 * processResponse.
	 */
	public void onResponseReceived(AResponseHandler responseHandler);
	public void onErrorReceived(int errCode);
}
