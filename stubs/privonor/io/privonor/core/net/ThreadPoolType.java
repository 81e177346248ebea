// Stand-in for the Privonor SDK's pool kinds (io.privonor.core.net.ThreadPoolType): ExecutorProvider
// maps ordinal 0 to the io pool, 2 to the main thread and the rest to the disk thread.
package io.privonor.core.net;

public enum ThreadPoolType {
    IO, DISK, MAIN
}
