package app.adapters

import android.content.Context
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.dialogs.MonitoredAppsSelectorDialog
import com.talredor.iquitos.warm.data.db.entities.MonitoredApp

/**
 * Lists apps to monitor and marks the one matching selectedAppId.
 */
class MonitoredAppsAdapter(val context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var dialog: MonitoredAppsSelectorDialog? = null

    var apps = emptyList<MonitoredApp>()

    var selectedAppId = ""

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as MonitoredAppViewHolder


        holder.nameView.text = apps[position].name

        try {
            // A missing package throws NameNotFoundException and shows the error icon instead; a
            // null context leaves the icon null.
            holder.iconView.setImageDrawable(
                context?.run {
                    packageManager?.run {
                        getApplicationInfo(apps[position].appId, PackageManager.GET_META_DATA)?.loadIcon(context?.packageManager)
                    }
                }
            )
        } catch (e: PackageManager.NameNotFoundException) {
            context?.run {  holder.iconView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_error)) }
        }

        // Shows the checkbox for the selected app and hides it on every other row, including
        // recycled rows from an earlier app.
        if (apps[position].appId == selectedAppId) {
            holder.checkBox.visibility = View.VISIBLE
        } else {
            holder.checkBox.visibility = View.GONE
        }

        holder.rowView.setOnClickListener(AppClickListener(this, position))


    }

    override fun getItemCount(): Int = apps.size


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view =
            LayoutInflater.from(context).inflate(R.layout.row_app, parent, false)

        // Views are looked up once here; lateinit fields throw if read before this runs.
        return MonitoredAppViewHolder(view).apply {
            nameView = view.findViewById(R.id.app_name)
            iconView = view.findViewById(R.id.app_icon)
            checkBox = view.findViewById(R.id.app_cb)
            rowView = view.findViewById(R.id.row_view)
        }
    }

    inner class MonitoredAppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        lateinit var nameView: TextView
        lateinit var iconView: ImageView
        lateinit var checkBox: MaterialCheckBox
        lateinit var rowView: LinearLayout

    }

    interface AppFilter {
        fun matches(app: MonitoredApp): Boolean
    }
}
