/*
 * Immutable outcome of an HTTP call: the status code, body text on success and an HttpException2
 * on failure. HttpClient uses 700 to 702 for local failures.
 */
package io.privonor.core.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class HttpResult {

	public final int statusCode;

	@Nullable
	public final String response;

	@Nullable
	public final HttpException2 error;



	public HttpResult(int statusCode, @Nullable String response, @Nullable HttpException2 error) {
		this.statusCode = statusCode;
		this.response = response;
		this.error = error;
	}

	/**
	 * True only for 200 to 299, so the local codes 700, 701 and 702 count as failures.
	 */
	public final boolean isSuccess() {
		return statusCode >= 200 && statusCode < 300;
	}

	@NonNull
	@Override
	public final String toString() {
		return "Result{" +
				"code=" + statusCode +
				", response='" + response + '\'' +
				", errorResponse=" + error +
				", headers=" + null +
				'}';
	}
}
