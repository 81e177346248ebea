/*
 * Lets the default factory create each thread, then renames it with the prefix and a running
 * count. The third thread with prefix io becomes io-th-3.
 */
package io.privonor.core.net;

import androidx.annotation.NonNull;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {

	@NonNull
	public final String namePrefix;

	public final ThreadFactory defaultFactory;
	public final AtomicInteger threadCount;


	public NamedThreadFactory(@NonNull String namePrefix) {
		this.namePrefix = namePrefix;
		defaultFactory = Executors.defaultThreadFactory();
		threadCount = new AtomicInteger(0);
	}

	@Override
	public final Thread newThread(@NonNull Runnable r) {
		Thread thread = defaultFactory.newThread(r);
		// incrementAndGet keeps the numbers unique and starting at 1, even when threads are
		// created concurrently.
		thread.setName(namePrefix + "-th-" + threadCount.incrementAndGet());
		return thread;
	}
}
