/*
 * Stand-in for the ad service's AdRequest: it only carries the keywords. See README.md.
 */
package com.google.ads;

import java.util.Set;

public class AdRequest {
	Set<String> keywords;

	public void setKeywords(Set<String> keywords) {
		this.keywords = keywords;
	}
}
