// Replacement of the file provider class (outside code that can't be had): a shared folder whose files other apps read through content:// Uris.
package br.com.zenreren.textosdeamor;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.FileNotFoundException;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Files written to the shared folder (the "shared" folder of the app's files) are offered to other apps as
 * content://&lt;package&gt;.provider/shared/&lt;name&gt;, served read-only by fileprovider$Provider, which the manifest
 * declares with android:authorities="&lt;package&gt;.provider", android:exported="false" and
 * android:grantUriPermissions="true".
 */
public class fileprovider extends B4AClass.ImplB4AClass {
    /** The shared folder. */
    public String _shareddir = "";
    /** The shared folder (the same as _shareddir). */
    public String _sharedfolder = "";
    /** The shared folder (the same as _shareddir). */
    public String sharedDir = "";

    static java.io.File folder() {
        return new java.io.File(BA.applicationContext.getFilesDir(), "shared");
    }

    public void _initialize(BA _ba) {
        ba = new BA(_ba, this, null, "br.com.zenreren.textosdeamor.fileprovider");
        java.io.File dir = folder();
        dir.mkdirs();
        _shareddir = _sharedfolder = sharedDir = dir.getAbsolutePath();
    }

    /** The content:// Uri (android.net.Uri) of the file fileName of the shared folder. */
    public Object _getfileuri(String fileName) {
        return new Uri.Builder().scheme("content").authority(BA.applicationContext.getPackageName() + ".provider")
                .appendPath("shared").appendPath(fileName).build();
    }

    /** Serves the shared folder's files, read-only, with their name, size and type. */
    public static class Provider extends ContentProvider {
        private static java.io.File file(Uri uri) {
            return new java.io.File(folder(), uri.getLastPathSegment());
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            java.io.File f = file(uri);
            String[] cols = projection != null ? projection : new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
            MatrixCursor c = new MatrixCursor(cols, 1);
            Object[] row = new Object[cols.length];
            for (int i = 0; i < cols.length; i++)
                row[i] = OpenableColumns.DISPLAY_NAME.equals(cols[i]) ? f.getName()
                        : OpenableColumns.SIZE.equals(cols[i]) ? (Object) f.length() : null;
            c.addRow(row);
            return c;
        }

        @Override
        public String getType(Uri uri) {
            String name = uri.getLastPathSegment();
            String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            return type != null ? type : "application/octet-stream";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            throw new UnsupportedOperationException("read-only");
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            throw new UnsupportedOperationException("read-only");
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            throw new UnsupportedOperationException("read-only");
        }
    }
}
