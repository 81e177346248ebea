/*
 * Supplies the application cache directory from the Facebook SDK's context on each call.
 */
package app.callbacks

import java.io.File
import java.util.concurrent.Callable

class CacheDirProvider : Callable<File> {
    override fun call(): File = com.facebook.FacebookSdk.getApplicationContext().cacheDir
}
