/*
 * Three static helpers: one hands display to the shared image loader, and two turn a Uri into a
 * file path, by its scheme or through the media store.
 */
package com.sydador.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Loads images into views, and finds the file behind an image Uri.
 */
public class ImageUtils {

    public static void loadImage(String url, ImageView imageView) {
        // The shared ImageLoader must have been configured before the first call, or displayImage
        // fails.
        ImageLoader.getInstance().displayImage(url, imageView);
    }

    /**
     * The path of a file: Uri, or null for any other scheme.
     */
    public static String getPath(Uri uri) {
        // Only file: Uris are handled here; content: Uris need getRealPath.
        return "file".equals(uri.getScheme()) ? uri.getPath() : null;
    }

    /**
     * The file path that the media store keeps for a content: Uri, or null when it has none.
     */
    public static String getRealPath(Context context, Uri uri) {
        String path = null;
        // Asks the resolver for the DATA column only; a null cursor means the provider could not
        // answer.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            // An empty result leaves path null; the cursor is closed whether or not a row was
            // found.
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }
}
