package com.talredor.iquitos.mainapp.ui.intro

import adapters.IntroPagerAdapter

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat

import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.MainActivity

import listeners.ContentInsetsListener

import pages.IntroPageListener

import settings.AppConstants
import settings.AppSettings

open class AppIntroActivity : c9.b_2() {

    lateinit var introAdapter: IntroPagerAdapter

    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * isFirstLaunch is cleared before leaving, so later launches read false. finish() drops this
     * activity, so Back from MainActivity does not return here.
     */
    override fun I() {
        AppSettings.isFirstLaunch = false
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        enableEdgeToEdge()

        o = false
        // Locks the screen to its current orientation. Portrait stays portrait. Undefined,
        // landscape or any other value becomes landscape.
        requestedOrientation = resources.configuration.orientation.let {
            when (it) {
                Configuration.ORIENTATION_UNDEFINED -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                Configuration.ORIENTATION_PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                else -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
        super.onCreate(savedInstanceState)

        val introImages = AppConstants.introImages()

        introAdapter = IntroPagerAdapter(this, introImages)

        // Transparent bars plus these layout flags let content draw under the status and
        // navigation bars. The listener set on android.R.id.content then receives the window
        // insets.
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), ContentInsetsListener(7))

        // The builder holds the slide's background color resource and fragment. d9.b_2(builder)
        // turns them into the single slide added below.
        val builder = d9.b_2.a_2()
        builder.b = R.color.intro_slide_background
        builder.a = IntroFragment()

        // Adds each slide to the pager adapter and refreshes the pager once it is set up
        for (slide in listOf<d9.d_2>(d9.b_2(builder))) {
            val adapter = k
            val slides = adapter.e
            val added: Boolean
            // The contains check stops the same slide from being added twice. notifyDataSetChanged
            // runs only when add returned true.
            if (slides.contains(slide)) {
                added = false
            } else {
                added = slides.add(slide)
                if (added) {
                    adapter.notifyDataSetChanged()
                }
            }
            // Rebinding happens only for a newly added slide while c is true. m is read before
            // setAdapter and passed to setCurrentItem, which keeps the pager at that index. If C()
            // returns true, the five calls after it are skipped for this slide.
            if (added && c) {
                val position = m
                e_4.setAdapter(k)
                e_4.setCurrentItem(position)
                if (C()) {
                    continue
                }
                P()
                J()
                M()
                O()
                H()
            }
        }

        i.visibility = View.VISIBLE
        h.visibility = View.VISIBLE

        this.r = 1
        h.setOnLongClickListener(e9.c_2(R.string.app_name_secure_intro))

        J()
        K()

        // The IntroPageListener is appended to the inherited list t with this activity.
        t.add(IntroPageListener(this))

    }

    interface PageSelectListener {
        fun onPageSelected(pageIndex: Int)
    }

}
