/*
 * Helpers shared by HttpClient: reading a response into a string, writing a body that may be
 * gzipped, applying headers, and closing streams while logging close errors instead of throwing
 * them.
 */
package io.privonor.core.net;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;

public final class HttpUtils {

	@NonNull
	public static String readStream(@Nullable InputStream is) throws IOException {
		if (is == null) {
			return "";
		}

		BufferedReader reader = null;
		try {
			StringBuilder result = new StringBuilder();
			reader = new BufferedReader(new InputStreamReader(is));
			String line;
			while ((line = reader.readLine()) != null) {
				result.append(line);
			}
			return result.toString();
		} finally {
			closeQuietly(reader);
			closeQuietly(is);
		}
	}

	/**
	 * Returns early for a null or empty body, so requests without one open no output stream.
	 * setDoOutput must come before getOutputStream. For gzip, the close in finally writes the gzip
	 * trailer, which flush alone does not.
	 */
	public static void writeBody(@NonNull HttpRequest request, @NonNull HttpsURLConnection conn) throws IOException {
		if (TextUtils.isEmpty(request.body)) {
			return;
		}

		DataOutputStream wr = null;
		try {
			conn.setDoOutput(true);

			OutputStream outputStream = conn.getOutputStream();
			if ("gzip".equals(request.headers.get("content-encoding"))) {
				wr = new DataOutputStream(new GZIPOutputStream(outputStream)); // Gzip data
			} else {
				wr = new DataOutputStream(outputStream);
			}
			// The body is encoded as UTF-8 so every char is sent intact.
			wr.write(request.body.getBytes(StandardCharsets.UTF_8));

			wr.flush();
		} finally {
			closeQuietly(wr);
		}
	}

	/**
	 * Null is ignored and an IOException is only logged, so callers in finally blocks never see a
	 * close failure.
	 */
	public static void closeQuietly(@Nullable Closeable closeable) {
		if (closeable == null) {
			return;
		}

		try {
			closeable.close();
		} catch (IOException e) {
			Log.e("PrivonorNetwork", "Unable to close the stream", e);
		}
	}

	/**
	 * setRequestProperty replaces any earlier value under the same key; this must run before
	 * connect.
	 */
	public static void applyHeaders(@NonNull HttpRequest request, HttpsURLConnection conn) {
		for (Map.Entry<String, String> entry : request.headers.entrySet()) {
			conn.setRequestProperty(entry.getKey(), entry.getValue());
		}
	}
}
