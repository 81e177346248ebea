package com.callevex.app.cp.activity

/**
 * A web screen that can pick an image for the page (WebViewActivityUtils): the gallery of the
 * given type and the storage permission request.
 */
interface GalleryCallback {
    fun openGallery(type: Int)
    fun loadStoragePermission()
}
