/*
 * Builds the image upload folder under external storage and hides its contents from media
 * scanning.
 */
package com.sydador.app.cache;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class UploadDirectory {

    /**
     * Resolved once, when the class loads, from the external storage root.
     */
    public static String imagePath = Environment.getExternalStorageDirectory().getPath()+"/ruyi/upload/image";

    public static String appFolder = "ruyi";

    public static void ensureDirectory(){
        File file = new File(imagePath);
        if (!file.isDirectory()) {
            file.mkdirs();
        }

        // This runs after `mkdirs` so the parent exists; the `.nomedia` marker tells media
        // scanners to skip the folder.
        File nomediaFile = new File(imagePath + File.separator + ".nomedia");
        if (!nomediaFile.exists()) {
            try {
                nomediaFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }
}
