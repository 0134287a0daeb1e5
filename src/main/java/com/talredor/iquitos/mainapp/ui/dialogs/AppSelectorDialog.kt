/*
 * Shows a full-width dialog listing apps that the user can pick for monitoring, using a
 * RecyclerView fed by AppSelectorAdapter. The ids passed in are stored in the fragment arguments,
 * so a dialog rebuilt by the fragment manager still has them. onViewCreated wires up the list and
 * the close button. Each onStart then sizes the window and starts an AppListTask over the list
 * view with those ids, and onStop cancels that task. Choices are reported through
 * SelectionListener, which comes from the constructor or, after a rebuild, from the parent
 * fragment.
 */
package com.talredor.iquitos.mainapp.ui.dialogs

import app.adapters.AppSelectorAdapter
import android.app.Activity
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.syderix.AppSelectorItem as AppItem
import app.support.AppListTask
import com.talredor.iquitos.mainapp.R

/**A dialog that lists apps to the user
   and allows them to select/deselect them for monitoring.
 */
class AppSelectorDialog(items: List<String>?,
                        private val selectionListener: SelectionListener?
) : DialogFragment() {
    /** The fragment manager recreates the dialog (rotation, process restore) through this form. */
    constructor() : this(null, null)

    init {
        // The arguments are handed on to the recreated dialog.
        if (items != null) arguments = Bundle().apply { putStringArrayList("items", ArrayList(items)) }
    }

    /**
     * Read from the arguments on every access, so it throws if the dialog was created without a
     * list, such as through the no-argument constructor alone.
     */
    private val items: List<String> get() = requireArguments().getStringArrayList("items")!!
    // A recreated dialog reports to the dialog that shows it, the listener it was created with.
    val listener: SelectionListener get() = selectionListener ?: parentFragment as SelectionListener
    private var recyclerView: RecyclerView? = null
    private var closeButton: ImageView? = null
    /**
     * Public, and given a reference to this dialog in onViewCreated so the adapter can reach back
     * into it.
     */
    var appsAdapter: AppSelectorAdapter? = null
    private var loadTask: AppListTask? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_app_selector, container, false)
    }

    interface SelectionListener {
        fun onAppSelected(appSelectorItem: AppItem, isSelected: Boolean)
    }

    override fun onStart() {
        super.onStart()
        val currentContext = context
        if (currentContext != null) {
            val dm = DisplayMetrics()
            (currentContext as Activity).windowManager?.defaultDisplay?.getMetrics(dm)
            // The window takes 95% of the screen width (for example, 1080 px gives 1026 px) and
            // -2, wrap content, for its height.
            val screenWidth = dm.widthPixels
            (dialog)?.window?.setLayout((screenWidth * 0.95f).toInt(), -2)
        }
        val context1 = context
        if (context1 != null) {
            // Needs the list view from onViewCreated, which runs before onStart. The task is
            // rebuilt on each start because onStop cancels the previous one.
            recyclerView?.let { loadTask = AppListTask(context1, it, ArrayList(items)) }
        }
        loadTask?.execute()
    }

    override fun onStop() {
        super.onStop()
        // Passing true lets the running load be interrupted, so it stops working on the list of a
        // stopped dialog.
        loadTask?.cancel(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        closeButton = view.findViewById(R.id.iv_close)
        recyclerView = view.findViewById(R.id.app_selector_list)
        appsAdapter = AppSelectorAdapter(context).also { it.dialog = this }
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = appsAdapter
        closeButton?.setOnClickListener { dismiss() }
    }

    companion object
}
