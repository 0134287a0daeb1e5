package com.talredor.iquitos.warm.services

import com.talredor.iquitos.warm.internal.thisMessageWasDeletedString
import java.util.Locale

const val WHATSAPP_PACKAGE = "com.whatsapp"

var THIS_MESSAGE_WAS_DELETED: String = thisMessageWasDeletedString[Locale.getDefault().language] ?:
        "This message was deleted"

val IGNORED_NOTIFICATIONS_TITLES = listOf(
    "WhatsApp Web",
    "Backup in progress",
    "Backup paused",
    "You",
    "Missed voice call",
    "Missed video call",
    "Checking for new messages",
    "Missed group voice call",
    "Logged out of WhatsApp",
    "Restoring Media",
    "Deleting messages...",
    "Finished backup",
    "Recent WhatsApp login"
)
