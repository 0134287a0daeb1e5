package com.talredor.iquitos.mainapp.ui.warm.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import app.adapters.KeywordChatAdapter
import base.BaseActivity
import com.talredor.iquitos.mainapp.R
import app.warm.viewmodels.WatcherKeywordViewModel
import app.warm.viewmodels.WatcherKeywordViewModelFactory
import com.talredor.iquitos.warm.data.db.entities.WAChatMessage
import databinding.ActivityKeywordChatBinding
import androidx.activity.enableEdgeToEdge
import app.chat.keywordChatBindCoroutine
import app.chat.KeywordChatInsetsListener
import app.chat.KeywordSwitchListener
import kotlinx.coroutines.launch
import org.kodein.di.AnyKodeinContext
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.KodeinTrigger
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

class KeywordChatActivity : BaseActivity(),
    KodeinAware {
    // region Di2
    override val kodein by closestKodein()

    /**
     * The base context for calls to Kodein
     */
    override val kodeinContext: KodeinContext<*>
        get() = AnyKodeinContext

    /**
     * The (scopeable) trigger for calls to [kodein] and to factories in
     * [kodein]. This should return null for 'no restrictions'
     */
    override val kodeinTrigger: KodeinTrigger?
        get() = null
    // endregion

    private val viewModelFactory : WatcherKeywordViewModelFactory by instance()
    lateinit var viewModel : WatcherKeywordViewModel

    lateinit var keywordName : String
    var monitoringStatus : Boolean? = null
    lateinit var adapter: KeywordChatAdapter
    lateinit var binding : ActivityKeywordChatBinding
    var messages : List<WAChatMessage> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent, so the root keeps no parent layout params until
        // setContentView attaches it.
        binding = ActivityKeywordChatBinding.bind(
            layoutInflater.inflate(R.layout.activity_keyword_chat,
                null,
                false)
        )
        setContentView(binding.root)
        enableEdgeToEdge()
        // A missing extra yields an empty keyword, which is still used as the toolbar title and
        // passed to the adapter.
        keywordName = intent.getStringExtra("Keyword Name") ?: ""
        // A missing extra reads as false, so the switch starts unchecked and the status text shows
        // monitoring off.
        monitoringStatus = intent?.getBooleanExtra(
            "Monitoring Status", false)

        binding.toolbar.title = keywordName
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.shimmerLayout.startShimmer()

        // The factory comes from Kodein, so the view model is created only after the kodein
        // delegate can resolve it; the provider reuses the same instance across configuration
        // changes.
        viewModel = ViewModelProvider(this, viewModelFactory)[WatcherKeywordViewModel::class.java]
        adapter = KeywordChatAdapter(this, keywordName)
        binding.recyclerView.adapter = adapter


        monitoringStatus?.let {
            binding.statusView.text = getString(if(it) R.string.monitoring_on else R.string.monitoring_off)
        }
        monitoringStatus?.let {
            binding.monitoringSwitch.isChecked = it
        }

        // The listener is attached after the initial isChecked is set, so restoring the saved
        // status does not fire it.
        binding.monitoringSwitch.setOnCheckedChangeListener(KeywordSwitchListener(this))


        val insetsListener = KeywordChatInsetsListener(this)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, insetsListener)
        // Binding runs in a coroutine after the adapter and view model are assigned, since it
        // reads those lateinit fields.
        launch {
            keywordChatBindCoroutine(this@KeywordChatActivity)
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish() // Finish the activity to go back
        }
        // Returning true consumes every menu item, not only the home button.
        return true
    }

    override fun onPause() {
        // Shimmer is stopped before the superclass pause so it does not keep animating while the
        // activity is not in front.
        binding.shimmerLayout.stopShimmer()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.shimmerLayout.startShimmer()
    }

    override fun onStop() {
        super.onStop()
        binding.shimmerLayout.stopShimmer()
    }
}
