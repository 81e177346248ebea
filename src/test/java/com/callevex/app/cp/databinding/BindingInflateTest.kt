package com.callevex.app.cp.databinding

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.callevex.app.cp.AppHost
import com.callevex.app.cp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** Every view field the callers read holds a view of its type whose id has the field's name (no swapped slots). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BindingInflateTest {
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    private fun assertFields(b: ViewBinding, count: Int) {
        val fields = b.javaClass.fields.filter { View::class.java.isAssignableFrom(it.type) && !it.name.startsWith("root") }
        assertEquals(count, fields.size)
        fields.forEach { f ->
            val v = f.get(b) as View
            assertTrue(f.name, f.type.isInstance(v))
            assertEquals(f.name, v.resources.getResourceEntryName(v.id))
        }
    }

    @Test
    fun mainBindsItsViewsAndRendersToPng() {
        val b = ActivityMainBinding.inflate(inflater)
        assertFields(b, 14)
        // For the picture: the views the activity shows by turns all visible, the tabs filled as CpMainActivity fills them.
        val root = b.root as ViewGroup
        for (i in 0 until root.childCount) root.getChildAt(i).visibility = View.VISIBLE
        val art = listOf(R.mipmap.payon_task, R.mipmap.payon_refer, R.mipmap.payon_shop, R.mipmap.payon_more, R.mipmap.payon_me)
        val names = listOf(R.string.cp_home, R.string.cp_invite, R.string.cp_cash, R.string.cp_more, R.string.cp_mine)
        listOf(b.dropTabOne, b.dropTabTwo, b.dropTabFive, b.dropTabFour, b.dropTabThree).forEachIndexed { i, t ->
            t.setBitmap(BitmapFactory.decodeResource(t.resources, art[i]))
            t.bottomMsg = t.context.getString(names[i])
        }
        b.root.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(2280, EXACTLY))
        b.root.layout(0, 0, 1080, 2280)
        AppHost.png(b.root, "activity_main")
    }

    @Test
    fun loginAndDoubleRewardBindTheirViews() {
        assertFields(ActivityLoginBinding.inflate(inflater), 21)
        assertFields(AppDialogDoubleRewardBinding.inflate(inflater), 7)
    }
}
