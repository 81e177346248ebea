// Stand-in for the Privonor SDK's download task (io.privonor.sdk.internal.DownloadTask): only its
// progress listener, which HttpClient.download reports to.
package io.privonor.sdk.internal;

public final class DownloadTask {
    private DownloadTask() {
    }

    public interface DownloadProgressListener {
        void onProgress(int downloaded, int total);
    }
}
