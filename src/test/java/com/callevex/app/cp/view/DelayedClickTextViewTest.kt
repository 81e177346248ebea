package com.callevex.app.cp.view

import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import com.callevex.app.cp.databinding.AppDialogConfirmBinding
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DelayedClickTextViewTest {
    @Test
    fun confirmButtonLocksItselfUntilItsDelayHasPassed() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        val binding = AppDialogConfirmBinding.inflate(LayoutInflater.from(context))
        var clicks = 0
        binding.confirmButton.setOnClickListener { clicks++ }

        binding.confirmButton.performClick()
        assertTrue(clicks == 1)
        assertFalse(binding.confirmButton.isClickable)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        assertTrue(binding.confirmButton.isClickable)
    }
}
