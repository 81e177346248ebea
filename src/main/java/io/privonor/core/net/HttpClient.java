/*
 * Runs HTTP requests over HttpURLConnection. openConnection2 builds the URL with encoded query
 * parameters and sets timeouts. execute and download then apply headers and body through
 * HttpUtils, connect, and turn the status into an HttpResult instead of throwing. Local failures
 * use the codes 700, 701 and 702, and readResponseBody unpacks gzip replies.
 */
package io.privonor.core.net;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.privonor.sdk.internal.DownloadTask.DownloadProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

public final class HttpClient {


	/**
	 * Streams a 200 response into folder/fileName in 32 KB chunks, reporting the running byte
	 * total against Content-Length after each read; the length is -1 when the server omits it. Any
	 * other status returns its code with the error body. Any exception, including a failed cast on
	 * a non-HTTPS connection, returns 701.
	 */
	public static HttpResult download(@NonNull HttpRequest request, String folder, String fileName, @Nullable DownloadProgressListener listener) throws IOException {

		HttpsURLConnection conn = null;

		InputStream in = null;
		FileOutputStream out = null;

		try {
			conn = (HttpsURLConnection) openConnection2(request);
			HttpUtils.applyHeaders(request, conn);
			// Replaces the 60-second connect timeout set by openConnection2 with one second; the
			// 60-second read timeout stays.
			conn.setConnectTimeout(1000);
			HttpUtils.writeBody(request, conn);
			conn.connect();

			final int statusCode = conn.getResponseCode();
			if (statusCode == HttpURLConnection.HTTP_OK) {
				File downloadFolder = new File(folder);
				// If the folder still does not exist after mkdirs, the FileOutputStream below
				// throws and the catch returns 701.
				if (!downloadFolder.exists()) {
					downloadFolder.mkdirs();
				}
				File destinationFile = new File(downloadFolder, fileName);
				out = new FileOutputStream(destinationFile);
				in = conn.getInputStream();
				int downloadedBytes;
				byte[] buffer = new byte[32 * 1024]; // 32k buffer
				int total = 0;
				int totalFileSize = conn.getContentLength();
				while ((downloadedBytes = in.read(buffer)) != -1) {
					out.write(buffer, 0, downloadedBytes);
					total += downloadedBytes;
					if (listener != null) {
						listener.onProgress(total, totalFileSize);
					}
				}
				// Sends one more callback at totalFileSize of totalFileSize, but only if bytes
				// arrived. With full reads, 70000 bytes give callbacks at 32768, 65536 and 70000,
				// then 70000 again.
				if (listener != null && total > 0) {
					listener.onProgress(totalFileSize, totalFileSize);
				}
				out.flush();

				return new HttpResult(statusCode, null, null);
			} else {
				return new HttpResult(statusCode, null, new HttpException2("Http Error", HttpUtils.readStream(conn.getErrorStream()), statusCode));
			}
		} catch (Exception e) {
			return new HttpResult(701, null, new HttpException2("Unable To Download a request", e, 701));
		} finally {
			// Streams are closed and the connection disconnected on every path, including both
			// returns and the catch.
			HttpUtils.closeQuietly(in);
			HttpUtils.closeQuietly(out);
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * Uses GZIPInputStream only when Content-Encoding is exactly gzip; readStream then joins the
	 * lines without separators.
	 */
	public static String readResponseBody(HttpsURLConnection conn) throws IOException {
		String contentEncoding = conn.getContentEncoding();
		if ("gzip".equals(contentEncoding)) {
			return HttpUtils.readStream(new GZIPInputStream(conn.getInputStream()));
		}

		return HttpUtils.readStream(conn.getInputStream());
	}

	public static URLConnection openConnection2(@NonNull HttpRequest request) throws IOException, HttpException2 {

		// A URL without an http prefix is rejected with code 700 before any connection opens;
		// https passes this check.
		if (!request.url.startsWith("http")) {
			throw new HttpException2("There is no HOST for the provided url: " + request.url, 700);
		}

		StringBuilder url = new StringBuilder();
		url.append(request.url);

		if ((request.params != null && !request.params.isEmpty())) {
			int index = 0;
			for (Map.Entry<String, String> param : request.params.entrySet()) {
				try {
					if (index == 0) {
						url.append("?");
					} else {
						url.append("&");
					}

					url.append(String.format("%s=%s", param.getKey(), URLEncoder.encode(param.getValue(), "UTF-8")));
					index++;
				} catch (UnsupportedEncodingException e) {
					Log.e("PrivonorNetwork", "Unable to encode params");
				}
			}

		}

		String urlString = url.toString();

		URLConnection conn = new URL(urlString).openConnection();
		// Both connect and read time out after 60 seconds, and caching follows the request's
		// useCaches flag.
		conn.setConnectTimeout(60 * 1000);
		conn.setReadTimeout(60 * 1000);
		conn.setDoInput(true);
		conn.setUseCaches(request.useCaches);

		return conn;
	}

	/**
	 * Returns the decoded body for any 2xx status. Other statuses carry the error-stream text. Any
	 * exception, including the rejection of a plain http connection below, becomes 702.
	 */
	public static HttpResult execute(@NonNull HttpRequest request) throws IOException {
		HttpsURLConnection conn = null;

		try {
			URLConnection urlConnection = openConnection2(request);
			if (!(urlConnection instanceof HttpsURLConnection)) {
				throw new IllegalStateException("Only Https connection allowed or set allowHttp in the HttpRequest");
			}
			conn = (HttpsURLConnection) urlConnection;
			conn.setRequestMethod(request.method);
			HttpUtils.applyHeaders(request, conn);
			HttpUtils.writeBody(request, conn);
			conn.connect();

			final int statusCode = conn.getResponseCode();
			// Success means 200 to 299, the same range HttpResult.isSuccess uses.
			boolean success = (statusCode >= HttpURLConnection.HTTP_OK && statusCode < HttpURLConnection.HTTP_MULT_CHOICE);
			return success ?
					new HttpResult(statusCode, readResponseBody(conn), null)
					: new HttpResult(statusCode, null, new HttpException2("Http Error", HttpUtils.readStream(conn.getErrorStream()), statusCode));
		} catch (Exception e) {
			return new HttpResult(702, null, new HttpException2("HTTP request failed", e, 702));
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}


}
