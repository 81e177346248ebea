package com.callevex.app.cp.activity

import android.content.res.Resources
import me.jessyan.autosize.AutoSizeCompat

// superResources is the activity's super.getResources(), so the overridden getResources() is not re-entered
fun CpMainActivity.autoConvertDensity(superResources: Resources) {
    // Adapts the density of these resources using the library's global settings.
    AutoSizeCompat.autoConvertDensityOfGlobal(superResources)
}
