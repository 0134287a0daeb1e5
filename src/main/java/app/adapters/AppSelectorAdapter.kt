/*
 * A RecyclerView adapter that lists apps with a name, an icon and a check box, taking each row's
 * checked state from the item's isSelected flag. Each bind installs a new AppSelectorCheckListener
 * for the row's position, and that listener reads the dialog field to reach the open dialog.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.syderix.AppSelectorItem as AppItem
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.dialogs.AppSelectorDialog
import java.util.ArrayList

class AppSelectorAdapter(private val context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read directly on every bind; AppSelectorCheckListener writes isSelected back into this list
     * by position.
     */
    val items = ArrayList<AppItem>()

    /**
     * While null, a toggle only records isSelected and nothing else happens.
     */
    var dialog : AppSelectorDialog? = null

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The views are inflated without attaching, since RecyclerView attaches rows itself, and they
     * are looked up once and cached in the holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.list_item_app,
            parent, false
        )
        val holder = AppViewHolder(view)
        holder.appName = view.findViewById(R.id.textAppName)
        holder.checkBox = view.findViewById(R.id.checkBox)
        holder.icon = view.findViewById(R.id.imageAppIcon)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as AppViewHolder
        holder.appName.text = items[position].appName
        holder.icon.setImageDrawable(items[position].appIcon)

        // The old listener is removed first so that setting the state of a recycled box doesn't
        // fire the listener left over from its previous position, which would write to the wrong
        // item or open the confirm dialog.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = items[position].isSelected
        // The position is captured at bind time, so the listener is only right for as long as this
        // binding lasts.
        holder.checkBox.setOnCheckedChangeListener(AppSelectorCheckListener(this, position))
    }

    /**
     * The lateinit fields are only set in onCreateViewHolder.
     */
    class AppViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var appName: TextView
        lateinit var checkBox: CheckBox
        lateinit var icon: ImageView
    }

}
