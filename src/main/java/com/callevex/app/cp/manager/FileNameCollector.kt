/*
 * Adds the name of every file offered to the supplied list and rejects every file, so filtering
 * returns nothing.
 */
package com.callevex.app.cp.manager

import java.io.File
import java.io.FileFilter

class FileNameCollector(private val fileNames: ArrayList<String>) : FileFilter{
    override fun accept(pathname: File?): Boolean {
        fileNames += pathname!!.name
        return false
    }
}
