/*
 * Fetches a URL's body with an HTTP GET and returns it as bytes from StreamUtils.readAll, or null
 * when the reply status is anything other than 200.
 */
package com.calnovex.app.util;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class ByteDownloader {
	public static byte[] downloadBytes(String imageUrl) throws IOException {
	    URL url = new URL(imageUrl);
	    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
	    // Only connecting is limited to 5000 ms; no read timeout is set here.
	    connection.setConnectTimeout(5000);
	    connection.setRequestMethod("GET");
	    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {

	        return StreamUtils.readAll(connection.getInputStream());
	    }
	    return null;
	}
}
