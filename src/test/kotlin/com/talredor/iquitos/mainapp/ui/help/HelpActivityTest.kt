package com.talredor.iquitos.mainapp.ui.help

import android.content.Intent
import android.text.Spanned
import android.widget.ExpandableListView
import android.widget.TextView
import com.talredor.iquitos.mainapp.R
import faq.HelpLinkSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HelpActivityTest {

    @Test
    fun listsTheTopicsAndTheSupportLinkOpensAnEmail() {
        val activity = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        val list = activity.findViewById<ExpandableListView>(R.id.list_help_topics)
        val adapter = list.expandableListAdapter
        assertEquals(9, adapter.groupCount)
        assertEquals(activity.getString(R.string.need_support_title), adapter.getGroup(8))

        list.expandGroup(8)
        val child = adapter.getChildView(8, 0, true, null, list) as TextView
        val text = child.text as Spanned
        val span = text.getSpans(0, text.length, HelpLinkSpan::class.java).single()
        assertEquals("here.", text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString())

        span.onClick(child)
        val chooser = shadowOf(activity).nextStartedActivity
        val email = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto", email.data!!.scheme)
    }
}
