/*
 * Base for handlers that receive a client's HttpResponse: subclasses implement processResponse and
 * may read the body as text through getHtml.
 */
package com.beltatix.networking;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

/**
 * Processes the HttpResponse that a client's request received.
 */
public abstract class AResponseHandler {

	public abstract void processResponse(HttpResponse httpResponse);

	/**
	 * Returns the body of the response as text, or an empty string when it can't be read.
	 */
	protected String getHtml(HttpResponse httpResponse) {
		try {
			// UTF-8 applies only when the response names no charset.
			return EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
		} catch (IOException e) {
			// Callers can't tell a failed read from an empty body.
			e.printStackTrace();
			return "";
		}
	}
}
