/*
 * Creates shared executors once, at class load: a fixed pool sized to the processor count, a
 * single-thread executor that runs disk tasks in submission order, and a main-thread executor.
 */
package io.privonor.core.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorPools {

	public static final ExecutorService cpuExecutor;

	public static final ExecutorService diskExecutor;

	public static final MainThreadExecutor mainExecutor;

	static {
		// The pool size follows the cores: with 8 cores, threads are named io-th-1 to io-th-8 as
		// they start.
		int cpuCount = Runtime.getRuntime().availableProcessors();

		cpuExecutor = Executors.newFixedThreadPool(cpuCount, new NamedThreadFactory("io"));
		diskExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("diskIO"));
		Executors.newScheduledThreadPool(cpuCount, new NamedThreadFactory("scheduled"));
		mainExecutor = new MainThreadExecutor();
	}
}
