/*
 * Lists the messages of one named chat from the recovered-chats view model. onCreate reads the
 * chat name, keyword and text extras, titles the toolbar, starts a shimmer placeholder, creates
 * the view model through the injected factory and the adapter with the keyword, then launches
 * bindUi. bindUi waits for the message LiveData, and on each emission it keeps only this chat's
 * messages, sorts them with MessageDateComparator, hides the placeholder and refreshes the list.
 * The toolbar's home button closes the activity.
 */
package com.talredor.iquitos.mainapp.ui.warm.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import app.adapters.ChatMessagesAdapter
import app.binding.ChatBinding
import kotlinx.coroutines.launch
import app.callbacks.ActivityInsetsListener
import app.chat.MessageDateComparator
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance
import app.warm.viewmodels.RecoveredChatsViewModel
import app.warm.viewmodels.RecoveredChatsViewModelFactory

class ChatActivity : BaseActivity(), KodeinAware {

    override val kodein by kodein()

    lateinit var binding: ChatBinding
    private val viewModelFactory: RecoveredChatsViewModelFactory by instance()
    lateinit var viewModel: RecoveredChatsViewModel
    lateinit var messageAdapter: ChatMessagesAdapter
    var chatName: String? = null
    var keywordName: String? = null
    var textMessage: String? = null
    /**
     * Typed Any, it holds the last list handed to the adapter.
     */
    var messages: Any = emptyList<Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableEdgeToEdge()

        // A missing extra leaves null, and a null chatName then matches only messages whose name
        // is also null.
        chatName = intent?.getStringExtra("WAChat Name")
        keywordName = intent?.getStringExtra("Keyword Name")
        textMessage = intent?.getStringExtra("Text Message")

        binding.toolbar.title = chatName
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.shimmerLayout.startShimmer()

        viewModel = ViewModelProvider(this, viewModelFactory).get(RecoveredChatsViewModel::class.java)

        messageAdapter = ChatMessagesAdapter(this, keywordName)
        binding.messagesList.adapter = messageAdapter
        // The adapter keeps a reference back to this activity.
        messageAdapter.chatActivity = this

        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ActivityInsetsListener(this, 2))

        launch { bindUi() }
    }

    /**
     * Shows this chat's messages, newest first, each time the stored messages change.
     */
    private suspend fun bindUi() {
        // await suspends until the LiveData is ready, and observing with this activity's lifecycle
        // delivers updates only while it is started and removes the observer on destroy.
        viewModel.getAllMessages.await().observe(this) { all ->
            messageAdapter.messages = all.filter { it.name == chatName }.sortedWith(MessageDateComparator())
            messages = messageAdapter.messages
            binding.shimmerLayout.stopShimmer()
            // The placeholder is hidden on the first emission even if no message matches the chat.
            binding.shimmerLayout.isGone = true
            messageAdapter.notifyDataSetChanged()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        // Returns true for every item, including ones that are not handled.
        return true
    }
}
