/*
 * Makes one blocking HTTP POST with the parameters written as UTF-8 JSON, reads the whole reply
 * into memory and parses it as one JSON object. On Android it must run off the main thread. Error
 * statuses surface as an IOException from getInputStream, and a reply that is not a single JSON
 * object, including an empty one, surfaces as a JSONException.
 */
package com.sollevik.communicate;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class Pro90DServerCommunication {

	// Posts the parameters as a JSON body to the url and returns the JSON reply
	public static JSONObject callJson(String url, JSONObject params)
			throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url)
				.openConnection();
		try {
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type",
					"application/json; charset=utf-8");
			OutputStream out = connection.getOutputStream();
			out.write(params.toString().getBytes("UTF-8"));
			out.close();

			InputStream in = connection.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// read returns -1 at end of stream. Each chunk of up to 4096 bytes is appended as it
			// arrives.
			for (int n; (n = in.read(buffer)) != -1;) {
				reply.write(buffer, 0, n);
			}
			in.close();
			return new JSONObject(reply.toString("UTF-8"));
		} finally {
			// Runs on success and on every exception, so the connection is released either way.
			connection.disconnect();
		}
	}
}
