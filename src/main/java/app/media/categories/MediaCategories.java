/*
 * Maps file kinds and message directions to folder names and back, so callers can name a
 * destination folder or classify a folder they have scanned. The maps are built once when the
 * class loads, and each keeps its entries in the listed order. storageFolders has no entry for
 * Others, so looking up that folder returns null, even though defaultCategories names OTHER that
 * way. The two prefixed-folder maps also leave out OTHER.
 */
package app.media.categories;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import java.util.Map;

import app.cleaner.FileType;
import app.cleaner.MessageDirection;

import java.io.File;

/**
 * Constant lookup tables between file types, message directions and folder names, each a map.
 */
public final class MediaCategories {

    // File type to local folder name
    public static final Map<FileType, String> defaultCategories = MapsKt.mapOf(new Pair[]{new Pair(FileType.IMAGE, "Images"), new Pair(FileType.DOCUMENT, "Documents"), new Pair(FileType.VIDEO, "Video"), new Pair(FileType.VOICE, "Voice Notes"), new Pair(FileType.WALLPAPER, "WallPaper"), new Pair(FileType.GIF, "Gifs"), new Pair(FileType.AUDIO, "Audio"), new Pair(FileType.OTHER, "Others")});

    // WhatsApp media folder name to file type
    public static final Map<String, FileType> whatsAppCategories = MapsKt.mapOf(new Pair[]{new Pair("WhatsApp Images", FileType.IMAGE), new Pair("WhatsApp Documents", FileType.DOCUMENT), new Pair("WhatsApp Video", FileType.VIDEO), new Pair("WhatsApp Voice Notes", FileType.VOICE), new Pair("WallPaper", FileType.WALLPAPER), new Pair("WhatsApp Animated Gifs", FileType.GIF), new Pair("WhatsApp Audio", FileType.AUDIO)});

    // File type to WhatsApp media folder name
    public static final Map<FileType, String> whatsAppFolders = MapsKt.mapOf(new Pair[]{new Pair(FileType.IMAGE, "WhatsApp Images"), new Pair(FileType.DOCUMENT, "WhatsApp Documents"), new Pair(FileType.VIDEO, "WhatsApp Video"), new Pair(FileType.VOICE, "WhatsApp Voice Notes"), new Pair(FileType.WALLPAPER, "WallPaper"), new Pair(FileType.GIF, "WhatsApp Animated Gifs"), new Pair(FileType.AUDIO, "WhatsApp Audio")});

    // Local folder name to file type
    public static final Map<String, FileType> storageFolders = MapsKt.mapOf(new Pair[]{new Pair("Images", FileType.IMAGE), new Pair("Documents", FileType.DOCUMENT), new Pair("Video", FileType.VIDEO), new Pair("Voice Notes", FileType.VOICE), new Pair("WallPaper", FileType.WALLPAPER), new Pair("Gifs", FileType.GIF), new Pair("Audio", FileType.AUDIO)});

    /**
     * Maps each message direction to its subfolder name; directionFolderNames is its exact
     * inverse.
     */
    public static final Map<MessageDirection, String> directionFolders = MapsKt.mapOf(new Pair[]{new Pair(MessageDirection.RECEIVED, "Received"), new Pair(MessageDirection.SENT, "Sent")});

    /**
     * A lookup by any folder name other than these two returns null.
     */
    public static final Map<String, MessageDirection> directionFolderNames = MapsKt.mapOf(new Pair[]{new Pair("Received", MessageDirection.RECEIVED), new Pair("Sent", MessageDirection.SENT)});

    /**
     * Mutable shared File that stays null until it is assigned, so readers must check for null.
     */
    public static File directory = null;
}
