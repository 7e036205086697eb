// Replacement of the save-as class (outside code that can't be had): saves a stream to a file the user picks in the system's document picker.
package br.com.zenreren.textosdeamor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.InputStream;
import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.IOnActivityResult;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

public class clssaveas extends B4AClass.ImplB4AClass {
    /** ba: of a page or activity (the picker is started from its activity). */
    public void _initialize(BA _ba) {
        ba = new BA(_ba, this, null, "br.com.zenreren.textosdeamor.clssaveas");
    }

    /**
     * Opens the picker (ACTION_CREATE_DOCUMENT) for a file of type mime named title; when the user has picked
     * one, in is copied into it and closed. The wait completes with True when saved, False when cancelled or
     * failed.
     */
    public Common.ResumableSubWrapper _saveas(File.InputStreamWrapper in, String mime, String title) {
        final InputStream source = in.getObject();
        final BA.ResumableSub rs = new BA.ResumableSub() {
            public void resume(BA ba, Object[] result) {
            }
        };
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mime);
        intent.putExtra(Intent.EXTRA_TITLE, title);
        ba.startActivityForResult(new IOnActivityResult() {
            public void ResultArrived(int resultCode, Intent data) {
                boolean saved = false;
                if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null)
                    saved = copy(source, data.getData());
                Common.ReturnFromResumableSub(rs, saved);
            }
        }, intent);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rs);
    }

    /** Copies source into the document uri; false (logged) when it fails. */
    static boolean copy(InputStream source, Uri uri) {
        try (InputStream in = source; OutputStream out = BA.applicationContext.getContentResolver().openOutputStream(uri)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; )
                out.write(buf, 0, n);
            return true;
        } catch (Exception e) {
            BA.LogError("save as " + uri + ": " + e);
            return false;
        }
    }
}
