package com.callevex.app.base.utils.fileUtils

import java.io.File
import java.io.FileFilter

/**
 * Deletes each file the scan shows it, so listing share/ with it before a new export clears the
 * earlier exports. It accepts nothing: the listed array is always empty.
 */
class FileDeleteFilter : FileFilter {
    override fun accept(pathname: File): Boolean {
        if (pathname.isFile) {
            pathname.delete()
        }
        return false
    }
}
