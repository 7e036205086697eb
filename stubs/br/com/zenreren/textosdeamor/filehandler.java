// Replacement of the file handler class (outside code that can't be had): loads and saves files the user picks in the system's document picker.
package br.com.zenreren.textosdeamor;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.IOnActivityResult;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

public class filehandler extends B4AClass.ImplB4AClass {
    /** What _load completes with: on success, a local copy of the picked file (Dir, FileName) and its name. */
    public static class _loadresult {
        public boolean Success;
        public String Dir = "";
        public String FileName = "";
        /** The picked file's own name. */
        public String RealName = "";
    }

    /** ba: of a page or activity (the picker is started from its activity). */
    public void _initialize(BA _ba) {
        ba = new BA(_ba, this, null, "br.com.zenreren.textosdeamor.filehandler");
    }

    /**
     * Opens the picker (ACTION_OPEN_DOCUMENT) for a text file; the file picked is copied to the cache folder.
     * The wait completes with a _loadresult (Success False when cancelled or failed).
     */
    public Common.ResumableSubWrapper _load() {
        final BA.ResumableSub rs = newSub();
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("text/*");
        ba.startActivityForResult(new IOnActivityResult() {
            public void ResultArrived(int resultCode, Intent data) {
                _loadresult r = new _loadresult();
                if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null)
                    copyToCache(data.getData(), r);
                Common.ReturnFromResumableSub(rs, r);
            }
        }, intent);
        return wrap(rs);
    }

    /**
     * Opens the picker (ACTION_CREATE_DOCUMENT) for a file of type mime named title; in is copied into the
     * file picked. The wait completes with True when saved, False when cancelled or failed.
     */
    public Common.ResumableSubWrapper _saveas(File.InputStreamWrapper in, String mime, String title) {
        final InputStream source = in.getObject();
        final BA.ResumableSub rs = newSub();
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mime);
        intent.putExtra(Intent.EXTRA_TITLE, title);
        ba.startActivityForResult(new IOnActivityResult() {
            public void ResultArrived(int resultCode, Intent data) {
                boolean saved = false;
                if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null)
                    saved = clssaveas.copy(source, data.getData());
                Common.ReturnFromResumableSub(rs, saved);
            }
        }, intent);
        return wrap(rs);
    }

    private void copyToCache(Uri uri, _loadresult r) {
        java.io.File target = new java.io.File(BA.applicationContext.getCacheDir(), "filehandler_load");
        try (InputStream in = BA.applicationContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; )
                out.write(buf, 0, n);
        } catch (Exception e) {
            BA.LogError("load " + uri + ": " + e);
            return;
        }
        r.Dir = target.getParent();
        r.FileName = target.getName();
        r.RealName = uri.getLastPathSegment();
        try (Cursor c = BA.applicationContext.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getString(0) != null)
                r.RealName = c.getString(0);
        }
        r.Success = true;
    }

    private static BA.ResumableSub newSub() {
        return new BA.ResumableSub() {
            public void resume(BA ba, Object[] result) {
            }
        };
    }

    private static Common.ResumableSubWrapper wrap(BA.ResumableSub rs) {
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rs);
    }
}
