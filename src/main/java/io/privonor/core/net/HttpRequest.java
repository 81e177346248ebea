/*
 * Holds one outgoing request: method, mutable url, headers, query params, an optional body and a
 * cache flag. Null header or param maps are replaced by empty ones, so HttpClient and HttpUtils
 * can iterate them directly.
 */
package io.privonor.core.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public final class HttpRequest {

	@NonNull
	public final String method;

	@NonNull
	public String url;

	@NonNull
	public final Map<String, String> headers;

	@NonNull
	public final Map<String, String> params;

	public boolean useCaches = true;

	@Nullable
	public String body;


	/**
	 * The given maps are stored by reference, so later changes by the caller show up in this
	 * request.
	 */
	public HttpRequest(@NonNull String method, @NonNull String httpUrl, @Nullable HashMap<String, String> headers, @Nullable HashMap<String, String> params) {
		this.method = method;
		url = httpUrl;
		this.headers = headers == null ? new HashMap<String, String>() : headers;
		this.params = params == null ? new HashMap<String, String>() : params;
	}



	/**
	 * The method is always POST. A null or empty body makes writeBody send nothing.
	 */
	public HttpRequest(@NonNull String httpUrl, @Nullable HashMap<String, String> headers, @Nullable HashMap<String, String> params, @Nullable String body) {
		this("POST", httpUrl, headers, params);
		this.body = body;
	}




	/**
	 * writeBody checks this lowercase key, so setting it both labels the request and gzips the
	 * uploaded body.
	 */
	public final void addGzipHeader() {
		headers.put("content-encoding", "gzip");

	}
}
