/*
 * Maps a ThreadPoolType to one of the static ExecutorPools executors by its ordinal.
 */
package io.privonor.core.net;

import java.util.concurrent.ExecutorService;

public final class ExecutorProvider {

	public final ExecutorPools pools = new ExecutorPools();

	public static volatile ExecutorProvider instance;

	public final ExecutorService getExecutor(ThreadPoolType type) {
		// Ordinal 0 gets the CPU pool, ordinal 2 the main thread, and any other ordinal the single
		// disk thread. Reordering the enum constants changes this mapping.
		switch (type.ordinal()) {
		case 0:
			return ExecutorPools.cpuExecutor;
		case 2:
			return ExecutorPools.mainExecutor;
		default:
			return ExecutorPools.diskExecutor;
		}
	}
}
