package app.adapters

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.models.HelpItem
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.help.HelpActivity

/**
 * Each help item is one group whose single child shows its text; activity may be null.
 */
class HelpExpandableAdapter(val activity: HelpActivity?, val items: List<HelpItem>) :
    BaseExpandableListAdapter() {
    override fun getGroup(groupPosition: Int): Any {
        return items[groupPosition].title
    }

    /**
     * Group count always equals the item count; an empty list shows nothing.
     */
    override fun getGroupCount(): Int {
        return items.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val title: String = items[groupPosition].title
        // Reuses the recycled row when given; otherwise inflates a new one.
        var layoutInflater: View? = convertView

        if (layoutInflater == null) {
            val infalInflater: LayoutInflater = LayoutInflater.from(activity)
            layoutInflater =
                infalInflater.inflate(R.layout.expandable_faq_parent, parent, false)
        }
        // Views are looked up as nullable, so a layout without these ids leaves the row unstyled
        // instead of crashing.
        val dropDownIconTextView: ImageView? = (layoutInflater?.findViewById(R.id.item_dropdown_icon) as ImageView?)
        val textGroup: TextView? = (layoutInflater?.findViewById(R.id.tv1) as TextView?)
        // Expanded groups use the accent colour and a down arrow; collapsed ones the secondary
        // text colour and a right arrow. Both branches set the colour, so recycled rows never keep
        // a stale one.
        if (isExpanded) {
            // With a null activity the colour is left unchanged.
            activity?.let {
                val myColor: Int = ContextCompat.getColor(
                    it, R.color.colorAccent
                )
                textGroup?.setTextColor(myColor)
            }
            dropDownIconTextView?.setImageResource(R.drawable.ic_arrow_bottom)
        } else {
            activity?.let {
                val myColor: Int = ContextCompat.getColor(
                    it, R.color.textSecondary)
                textGroup?.setTextColor(myColor)
            }
            dropDownIconTextView?.setImageResource(R.drawable.ic_arrow_right)
        }
        (layoutInflater?.findViewById(R.id.tv1) as TextView?)?.text = title
        // Falls back to an empty view so a non-null View is always returned.
        return layoutInflater ?: View(activity)
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        var layoutInflater: View? = convertView

        if (layoutInflater == null) {
            val infalInflater: LayoutInflater = LayoutInflater.from(activity)
            layoutInflater = infalInflater.inflate(R.layout.expandable_faq_child, parent, false)
        }
        val textChild: TextView? = (layoutInflater?.findViewById(R.id.tv2) as TextView?)

        // Makes links in the spanned help text clickable.
        textChild?.movementMethod = LinkMovementMethod.getInstance()

        // Spannable buffer keeps the spans so link taps work.
        textChild?.setText(items[groupPosition].text, TextView.BufferType.SPANNABLE)

        return layoutInflater ?: View(activity)
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        // Children carry no data; getChildView reads the text from the group item.
        return ""
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // Every group has exactly one child.
        return 1
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    /**
     * Ids are positions, so they change when items change.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

}
