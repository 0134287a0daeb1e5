package com.talredor.iquitos.mainapp.ui.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.talredor.iquitos.mainapp.R

/**
 * The intro's slide: the intro screen's pictures (its introAdapter), swiped one by one.
 */
class IntroFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_intro, container, false)
        view.findViewById<ViewPager2>(R.id.intro_pager).adapter = (requireActivity() as AppIntroActivity).introAdapter
        return view
    }
}
