/*
 * Common call order for both clients: setPair any number of times, then execute.
 */
package com.beltatix.networking;

public interface IClient {
	public void setPair(String key, String val);
	public void execute();
}
