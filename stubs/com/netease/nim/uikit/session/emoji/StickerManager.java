// Stand-in for NIM UIKit's StickerManager (not served): stickers are PNG files in the app's assets,
// sticker/<catalog>/<name>.png; hands out the URI of one.
package com.netease.nim.uikit.session.emoji;

public class StickerManager {
    private static final StickerManager INSTANCE = new StickerManager();

    public static StickerManager getInstance() {
        return INSTANCE;
    }

    public String getStickerUri(String catalog, String name) {
        return "file:///android_asset/sticker/" + catalog + "/" + name + ".png";
    }
}
