/*
 * Reports and clears the app's local storage, counting both the files directory and the cache
 * directory.
 */
package com.sydador.app.cache;

import com.sydador.app.RuyiApp;
import com.sydador.util.FileExtensionUtils;

import java.io.File;

public class CacheManager {

	public static String getCacheSize() {
		File fileDir = RuyiApp.getAppContext().getFilesDir();
		File cacheDir = RuyiApp.getAppContext().getCacheDir();

		long fileDirSize = FileExtensionUtils.getFolderSize(fileDir);
		long  cacheDirSize = FileExtensionUtils.getFolderSize(cacheDir);

		// For example, 3 MB of files plus 1 MB of cache is reported as one 4 MB figure.
		long cacheSize = fileDirSize+cacheDirSize;
		if (cacheSize > 0) {
			return FileExtensionUtils.formatSize(cacheSize);
		}else {
			// An empty string stands for "nothing to show" when both folders sum to zero bytes.
			return "";
		}
	}

	public static void clearCache(){
		// The no-argument Handler binds to the calling thread's Looper, so this must run on a
		// thread that has one, usually the main thread.
		CacheClearHandler handler = new CacheClearHandler();
		CacheClearThread clearThread = new CacheClearThread(handler);
		clearThread.start();
	}

}
