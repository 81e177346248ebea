/*
 * Maps a bit-flag strategy onto ExceptionReportingExecutor. Bit 1 forces the first argument to 1
 * and bit 2 sets its flag, so the default 3 gives (1, true).
 */
package io.privonor.core.net;

public class DefaultRequestConfig extends ExceptionReportingExecutor {


	public DefaultRequestConfig() {
		this(0, 3);
	}


	public DefaultRequestConfig(int initialStartSize, int reportingStrategy) {
		super((reportingStrategy & 1) != 0 ? 1: initialStartSize, (reportingStrategy & 2) != 0, IgnoreThrowableHandler.INSTANCE);
	}

}
