package app.support

import app.adapters.AppSelectorAdapter as SelectAppsAdapter
import app.syderix.AppSelectorItem as AppItem

class SelectAppRunnable : Runnable {
    val holder: AppListTask
    val app: AppItem

    constructor(holder: AppListTask, app: AppItem) {
        this.holder = holder
        this.app = app
    }


    override fun run() {
        val recyclerView = holder.recyclerViewRef.get()
        // Returns early if the reference was cleared or the adapter has another type, since the
        // nullable result is cast with a safe cast.
        val adapter = recyclerView?.adapter as? SelectAppsAdapter ?: return

        adapter.items.let {
            adapter.items.add(app)
            // Notifies the position of the item just appended, which is the last index after the
            // add.
            adapter.notifyItemInserted(it.size - 1)
        }
    }

}
