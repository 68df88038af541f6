/*
 * Resolves a picked picture Uri to a File, trying three sources in turn.
 */
package com.peldaza.elongtakevehcle.utils.takephoto;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class RxFileTool {

    /**
     * The file behind a picture Uri: a file Uri's path, the media store's path, or else a copy of
     * the content in the cache directory; null when the picture cannot be read.
     */
    public static File getFilePhotoFromUri(Activity activity, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri is used as it is, without checking that the file exists.
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // Media-store query errors are caught so that the cache copy below is still tried.
        try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // The stored path is used only when the column exists, is not null and the file is
                // there.
                if (index >= 0 && cursor.getString(index) != null && new File(cursor.getString(index)).exists()) {
                    return new File(cursor.getString(index));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // Each fallback call writes a new file named by the current time.
        File file = new File(activity.getCacheDir(), System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // If openInputStream returns null, in.read throws, the catch below handles it, and the
            // method returns null.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
