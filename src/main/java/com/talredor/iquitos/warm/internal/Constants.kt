/*
 * Holds fixed storage locations, lookup tables and a folder-picking function for handling WhatsApp
 * media and message text. Media types link to folder names and accepted file extensions through
 * maps keyed by WAMediaType, while directoryTypeMap goes the other way, from a WhatsApp folder
 * name to a type. Several maps key localized message text by locale strings such as "en" or
 * "en_GB", and a locale missing from a map yields null from a plain get. getMediaStoragePath reads
 * the file system on each call, whereas the top-level vals are built once when this file's class
 * is first loaded.
 */
package com.talredor.iquitos.warm.internal

import android.os.Build
import android.os.Environment
import com.talredor.iquitos.warm.data.db.entities.WAMediaType
import java.io.File

/**
 * The child string begins with a slash, but java.io.File still resolves it beneath the external
 * storage root rather than as an absolute path.
 */
val WHATSAPP_SAVED_MEDIA_STORAGE_PATH = File(
    Environment.getExternalStorageDirectory(),
    "/Saved_Media"
)

const val APP_MEDIA_INTERNAL_STORAGE_PATH = "Media"

/**
 * Differs from APP_MEDIA_INTERNAL_STORAGE_PATH only by the trailing slash, so code building a path
 * must pick the form it expects or it gets a doubled or missing separator.
 */
const val APP_MEDIA_RELATIVE_STORAGE_PATH = "Media/"

/**
 * Gives a folder name for each of the ten listed types, including OTHER. The names carry no
 * "WhatsApp " prefix, so this is not the inverse of directoryTypeMap: IMAGE maps to "Images" here,
 * while "WhatsApp Images" maps to IMAGE there.
 */
val directoryMap = mapOf(
    WAMediaType.IMAGE        to "Images",
    WAMediaType.DOCUMENT     to "Documents",
    WAMediaType.VIDEO        to "Video",
    WAMediaType.STICKER      to "Stickers",
    WAMediaType.VOICE        to "Voice Notes",
    WAMediaType.WALLPAPER    to "WallPaper",
    WAMediaType.GIF          to "Gifs",
    WAMediaType.AUDIO        to "Audio",
    WAMediaType.PROFILE_PHOTO to "Profile Photos",
    WAMediaType.OTHER        to "Others"
)

/**
 * Holds nine entries, and none of them yields OTHER. A folder name that is not listed, including
 * one that differs only in casing, gives null from get. "WallPaper" is the only key without the
 * "WhatsApp " prefix.
 */
val directoryTypeMap = mapOf(
    "WhatsApp Images" to WAMediaType.IMAGE,
    "WhatsApp Documents" to WAMediaType.DOCUMENT,
    "WhatsApp Video" to WAMediaType.VIDEO,
    "WhatsApp Stickers" to WAMediaType.STICKER,
    "WhatsApp Voice Notes" to WAMediaType.VOICE,
    "WallPaper" to WAMediaType.WALLPAPER,
    "WhatsApp Animated Gifs" to WAMediaType.GIF,
    "WhatsApp Audio" to WAMediaType.AUDIO,
    "WhatsApp Profile Photos" to WAMediaType.PROFILE_PHOTO
)

/**
 * Extensions are lowercase and have no leading dot, so a caller must strip the dot and lower the
 * case before comparing. DOCUMENT and OTHER hold empty lists. Several types share extensions, for
 * example "mp4" for both VIDEO and GIF, so an extension alone cannot tell those types apart.
 */
val validExtensions = mapOf(
    WAMediaType.IMAGE to listOf("jpg", "jpeg", "png"),
    WAMediaType.DOCUMENT to emptyList(),
    WAMediaType.VIDEO to listOf("mp4"),
    WAMediaType.STICKER to listOf("webp"),
    WAMediaType.VOICE to listOf("mp3", "amr", "opus", "m4a"),
    WAMediaType.WALLPAPER to listOf("jpg", "jpeg", "png"),
    WAMediaType.GIF to listOf("mp4"),
    WAMediaType.AUDIO to listOf("mp3", "amr", "opus", "m4a"),
    WAMediaType.PROFILE_PHOTO to listOf("jpg", "jpeg", "png"),
    WAMediaType.OTHER to emptyList()
)

/**
 * Keys mix bare language codes, language_REGION codes and one "b+sr+Latn" qualifier. Both
 * "he"/"iw" and "id"/"in" appear, covering the older codes that java.util.Locale may report for
 * Hebrew and Indonesian. Many locales map to the English sentence, and a region key can differ
 * from its language key: "nb" gives the English text while "nb_NO" gives a localized one, so the
 * order in which a caller tries keys changes the result. Some values end with a period and others
 * do not.
 */
val thisMessageWasDeletedString = mapOf(
    "af" to "Hierdie boodskap was uitgevee",
    "am" to "This message was deleted",
    "ar" to "تم حذف هذه الرسالة",
    "az" to "Bu mesaj silindi",
    "az_AZ" to "Bu mesaj silindi",
    "b+sr+Latn" to "This message was deleted",
    "be" to "This message was deleted",
    "be_BY" to "This message was deleted",
    "bg" to "Съобщението беше изтрито",
    "bn" to "এই মেসেজটি মুছে ফেলা হয়েছে",
    "bn_BD" to "এই মেসেজটি মুছে ফেলা হয়েছে",
    "bs" to "This message was deleted",
    "bs_BA" to "This message was deleted",
    "ca" to "Aquest missatge està eliminat",
    "cs" to "Tato zpráva byla odstraněna.",
    "da" to "Denne besked blev slettet.",
    "de" to "Diese Nachricht wurde gelöscht.",
    "el" to "Αυτό το μήνυμα διαγράφηκε",
    "en" to "This message was deleted",
    "en_AU" to "This message was deleted",
    "en_CA" to "This message was deleted",
    "en_GB" to "This message was deleted",
    "en_IN" to "This message was deleted",
    "es" to "Este mensaje fue eliminado",
    "es_US" to "Este mensaje fue eliminado",
    "et" to "See sõnum on kustutatud",
    "et_EE" to "See sõnum on kustutatud",
    "eu" to "This message was deleted",
    "eu_ES" to "This message was deleted",
    "fa" to "این پیام برای همه حذف شد",
    "fi" to "Tämä viesti poistettiin.",
    "fr" to "Ce message a été supprimé.",
    "fr_CA" to "Ce message a été supprimé.",
    "gl" to "This message was deleted",
    "gl_ES" to "This message was deleted",
    "gu" to "આ મેસેજ ડિલીટ કરાયો",
    "gu_IN" to "આ મેસેજ ડિલીટ કરાયો",
    "he" to "הודעה זו נמחקה",
    "hi" to "यह संदेश मिटाया गया",
    "hr" to "Ova poruka je izbrisana",
    "hu" to "Ez az üzenet törlésre került",
    "hy" to "This message was deleted",
    "hy_AM" to "This message was deleted",
    "id" to "Pesan ini telah dihapus",
    "in" to "Pesan ini telah dihapus",
    "is" to "This message was deleted",
    "is_IS" to "This message was deleted",
    "it" to "Questo messaggio è stato eliminato",
    "iw" to "הודעה זו נמחקה",
    "ja" to "このメッセージは削除されました",
    "ka" to "This message was deleted",
    "ka_GE" to "This message was deleted",
    "kk" to "Бұл хат жойылды",
    "kk_KZ" to "Бұл хат жойылды",
    "km" to "This message was deleted",
    "km_KH" to "This message was deleted",
    "kn" to "ಈ ಸಂದೇಶವು ಅಳಿಸಲ್ಪಟ್ಟಿದೆ",
    "kn_IN" to "ಈ ಸಂದೇಶವು ಅಳಿಸಲ್ಪಟ್ಟಿದೆ",
    "ko" to "이 메시지는 삭제되었습니다",
    "ky" to "This message was deleted",
    "ky_KG" to "This message was deleted",
    "lo" to "This message was deleted",
    "lo_LA" to "This message was deleted",
    "lt" to "Ši žinutė buvo ištrinta",
    "lv" to "Šī ziņa tika izdzēsta",
    "mk" to "Оваа порака беше избришана",
    "mk_MK" to "Оваа порака беше избришана",
    "ml" to "ഈ സന്ദേശം നീക്കം ചെയ്തതാണ്",
    "ml_IN" to "ഈ സന്ദേശം നീക്കം ചെയ്തതാണ്",
    "mn" to "This message was deleted",
    "mn_MN" to "This message was deleted",
    "mr" to "हा संदेश हटविण्यात आला.",
    "mr_IN" to "हा संदेश हटविण्यात आला.",
    "ms" to "Mesej ini telah dipadam",
    "ms_MY" to "Mesej ini telah dipadam",
    "my" to "This message was deleted",
    "nb" to "This message was deleted",
    "nb_NO" to "Denne meldingen ble slettet.",
    "nl" to "Dit bericht is verwijderd",
    "ne" to "This message was deleted",
    "ne_NP" to "This message was deleted",
    "pa" to "ਇਸ ਸੁਨੇਹੇ ਨੂੰ ਹਟਾਇਆ ਗਿਆ",
    "pa_IN" to "ਇਸ ਸੁਨੇਹੇ ਨੂੰ ਹਟਾਇਆ ਗਿਆ",
    "pl" to "Ta wiadomość została usunięta",
    "pt" to "Essa mensagem foi apagada",
    "pt_BR" to "Essa mensagem foi apagada",
    "pt_PT" to "Esta mensagem foi apagada pelo remetente.",
    "ro" to "Acest mesaj a fost șters",
    "ru" to "Данное сообщение удалено",
    "si" to "This message was deleted",
    "si_LK" to "This message was deleted",
    "sk" to "Táto správa bola odstránená",
    "sl" to "To sporočilo je bilo izbrisano",
    "sq" to "Ky mesazh është fshirë",
    "sq_AL" to "Ky mesazh është fshirë",
    "sr" to "Ова порука је избрисана",
    "sv" to "Detta meddelande raderades",
    "sw" to "Ujumbe huu ulifutwa",
    "ta" to "இத்தகவல் திரும்பப்பெறப்பட்டது",
    "ta_IN" to "இத்தகவல் திரும்பப்பெறப்பட்டது",
    "te" to "ఈ సందేశం తొలగించబడింది",
    "te_IN" to "ఈ సందేశం తొలగించబడింది",
    "th" to "ข้อความนี้ได้ถูกลบ",
    "tl" to "Itong mensahe ay binura na",
    "tr" to "Bu mesaj silindi",
    "uk" to "Це повідомлення було видалено",
    "ur" to "یہ پیغام حذف کیا گیا",
    "ur_PK" to "یہ پیغام حذف کیا گیا",
    "uz" to "Ushbu xabar o‘chirildi",
    "uz_UZ" to "Ushbu xabar o‘chirildi",
    "vi" to "Tin nhắn này đã bị xoá",
    "zh_CN" to "消息已删除",
    "zh_HK" to "此訊息已刪除。",
    "zh_SG" to "信息已删除",
    "zh_TW" to "此訊息已刪除。",
    "zu" to "This message was deleted",
)

/**
 * Covers fewer locales than thisMessageWasDeletedString. For example, "nb_NO" is present but "nb",
 * "be" and "fa" are not, so lookups with those keys give null.
 */
val messagesString = mapOf(
    "af" to "boodskappe",
    "am" to "messages",
    "ar" to "رسائل",
    "az" to "mesaj",
    "az_AZ" to "mesaj",
    "bg" to "съобщения",
    "bn" to "মেসেজ",
    "ca" to "missatges",
    "cs" to "zpráv",
    "da" to "beskeder",
    "de" to "Nachrichten",
    "el" to "μηνύματα",
    "en" to "messages",
    "es" to "mensajes",
    "es_US" to "mensajes",
    "et" to "sõnumit",
    "et_EE" to "sõnumit",
    "en_AU" to "messages",
    "en_CA" to "messages",
    "en_GB" to "messages",
    "en_IN" to "messages",
    "fi" to "viestiä",
    "fr" to "messages",
    "fr_CA" to "messages",
    "gu" to "મેસેજ",
    "gu_IN" to "મેસેજ",
    "he" to "הודעות",
    "hi" to "संदेश",
    "hr" to "poruka",
    "id" to "pesan",
    "in" to "pesan",
    "iw" to "הודעות",
    "it" to "messaggi",
    "ja" to "メッセージ",
    "kk" to "хат",
    "kk_KZ" to "хат",
    "kn" to "ಸಂದೇಶಗಳು",
    "kn_IN" to "ಸಂದೇಶಗಳು",
    "ko" to "개 메시지",
    "lt" to "žinutės",
    "lv" to "ziņas",
    "mk" to "пораки",
    "mk_MK" to "пораки",
    "ml" to "സന്ദേശങ്ങൾ",
    "ml_IN" to "സന്ദേശങ്ങൾ",
    "mr" to "संदेश",
    "mr_IN" to "संदेश",
    "ms" to "mesej",
    "ms_MY" to "mesej",
    "nb_NO" to "meldinger",
    "nl" to "berichten",
    "pa" to "ਸੁਨੇਹੇ",
    "pa_IN" to "ਸੁਨੇਹੇ",
    "pl" to "wiadomości",
    "pt" to "mensagens",
    "pt_BR" to "mensagens",
    "pt_PT" to "mensagens",
    "ro" to "de mesaje",
    "ru" to "сообщени",
    "sk" to "správ",
    "sl" to "sporočil",
    "sq" to "mesazhe",
    "sq_AL" to "mesazhe",
    "sr" to "поруке",
    "sv" to "meddelanden",
    "sw" to "jumbe",
    "ta" to "தகவல்கள்",
    "ta_IN" to "தகவல்கள்",
    "te" to "సందేశాలు",
    "te_IN" to "సందేశాలు",
    "th" to "ข้อความ",
    "tr" to "mesaj",
    "uk" to "повідомлень",
    "ur" to "پیغامات",
    "ur_PK" to "پیغامات",
    "uz" to "ta xabar",
    "uz_UZ" to "ta xabar",
    "vi" to "tin nhắn",
    "zh_CN" to "条消息",
    "zh_HK" to "個訊息",
    "zh_SG" to "条消息",
    "zh_TW" to "個訊息",
    "zu" to "messages"
)

/**
 * Has only fourteen keys, all for the af, am, ar, az, bg, bn, en and gu languages. Any other
 * locale gives null from get.
 */
val newMessagesString = mapOf(
    "af" to "nuwe boodskappe",
    "am" to "new messages",
    "ar" to "رسائل جديدة",
    "az" to "yeni mesaj",
    "az_AZ" to "yeni mesaj",
    "bg" to "нови съобщения",
    "bn" to "নতুন মেসেজ",
    "en" to "new messages",
    "en_AU" to "new messages",
    "en_CA" to "new messages",
    "en_GB" to "new messages",
    "en_IN" to "new messages",
    "gu" to "નવા મેસેજ",
    "gu_IN" to "નવા મેસેજ"
)

/**
 * Has five keys and no plain "en" key, so a lookup by "en" alone gives null, while the regional
 * English keys give "WhatsApp".
 */
val whatsappString =
    mapOf(
        "ar" to "واتساب",
        "en_AU" to "WhatsApp",
        "en_CA" to "WhatsApp",
        "en_GB" to "WhatsApp",
        "en_IN" to "WhatsApp"
    )

// Picks whichever WhatsApp media folder was modified most recently; on a tie the legacy folder wins below Android 11.
fun getMediaStoragePath(): File{
    // folder1 is the path directly under external storage, and folder2 is the one under
    // Android/media/com.whatsapp. Neither is checked for existence here.
    val folder1= File(Environment.getExternalStorageDirectory(), "/WhatsApp/Media")
    val folder2= File(Environment.getExternalStorageDirectory(), "/Android/media/com.whatsapp/WhatsApp/Media")

    // listFiles returns null when folder1 is not a directory or cannot be read. The elvis operator
    // then falls back to folder1.lastModified(), which is 0 for a missing folder. Only direct
    // children are scanned, not their subfolders.
    val lastModified1 =  folder1.listFiles()?.run {
        // maxOfOrNull is null for an empty folder, which again falls back to the folder's own
        // time. Otherwise the newest of the folder and its children wins: a folder at 100 with
        // children at 80 and 250 gives 250.
        maxOf(folder1.lastModified(), maxOfOrNull { file -> file.lastModified() } ?: folder1.lastModified())
    } ?: folder1.lastModified()

    // Mirrors the folder1 computation, so both timestamps are compared on equal terms.
    val lastModified2 = folder2.listFiles()?.run {
        maxOf(folder2.lastModified(), maxOfOrNull { file -> file.lastModified() } ?: folder2.lastModified())
    } ?: folder2.lastModified()

    // Once the first test fails, lastModified2 <= lastModified1 can only hold as equality, so the
    // second clause is just the tie case. For example, two missing folders give 0 and 0, so
    // folder1 is returned below API level R and folder2 from R on. With 500 against 700, folder2
    // wins on any version.
    return if(lastModified1 > lastModified2 || (lastModified2 <= lastModified1 && Build.VERSION.SDK_INT< Build.VERSION_CODES.R))
        folder1
    else
        folder2
}
