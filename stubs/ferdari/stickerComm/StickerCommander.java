// Replacement of the sticker pack library (outside code that can't be had): keeps the app's sticker packs (name, tray, stickers) in a JSON file in its files folder.
package ferdari.stickerComm;

import android.net.Uri;

import anywheresoftware.b4a.BA;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class StickerCommander {

    private static File file(BA ba) {
        return new File(ba.context.getFilesDir(), "sticker_packs.json");
    }

    private static JSONObject load(BA ba) throws IOException, JSONException {
        File f = file(ba);
        if (!f.exists())
            return new JSONObject().put("sticker_packs", new JSONArray());
        return new JSONObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
    }

    private static void save(BA ba, JSONObject root) throws IOException {
        try (OutputStream os = new FileOutputStream(file(ba))) {
            os.write(root.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static int indexOf(JSONArray packs, String id) throws JSONException {
        for (int i = 0; i < packs.length(); i++)
            if (packs.getJSONObject(i).getString("identifier").equals(id))
                return i;
        return -1;
    }

    public boolean StickerPackExists(BA ba, String id) throws IOException, JSONException {
        return indexOf(load(ba).getJSONArray("sticker_packs"), id) >= 0;
    }

    public void DeletePack(BA ba, String id) throws IOException, JSONException {
        JSONObject root = load(ba);
        JSONArray packs = root.getJSONArray("sticker_packs");
        int i = indexOf(packs, id);
        if (i >= 0) {
            packs.remove(i);
            save(ba, root);
        }
    }

    /** Adds an empty pack (replacing one with the same id). */
    public void CreatePack(BA ba, String name, String publisher, Uri trayImage, String id, Boolean animated,
                           String imageDataVersion, String publisherWebsite, boolean avoidCache) throws IOException, JSONException {
        JSONObject root = load(ba);
        JSONArray packs = root.getJSONArray("sticker_packs");
        int i = indexOf(packs, id);
        if (i >= 0)
            packs.remove(i);
        packs.put(new JSONObject()
                .put("identifier", id)
                .put("name", name)
                .put("publisher", publisher)
                .put("tray_image_file", String.valueOf(trayImage))
                .put("animated_sticker_pack", animated != null && animated)
                .put("image_data_version", imageDataVersion)
                .put("publisher_website", publisherWebsite)
                .put("avoid_cache", avoidCache)
                .put("stickers", new JSONArray()));
        save(ba, root);
    }

    /** Appends the sticker image to the pack. */
    public void AddStickerToPack(BA ba, Uri sticker, String id) throws IOException, JSONException {
        JSONObject root = load(ba);
        JSONArray packs = root.getJSONArray("sticker_packs");
        packs.getJSONObject(indexOf(packs, id)).getJSONArray("stickers")
                .put(new JSONObject().put("image_file", String.valueOf(sticker)).put("emojis", new JSONArray()));
        save(ba, root);
    }
}
