/*
 * Downloads a file over HTTP on a background thread, shows a horizontal progress dialog while it
 * runs, and opens the saved file when it finishes. `doInBackground` writes the response body to
 * disk in 1 KB chunks and publishes a percentage after each chunk. `onProgressUpdate` feeds that
 * percentage to the dialog. `onPostExecute` dismisses the dialog and opens the file. The dialog
 * and the opener both use `DownloadManager.context`, so the task must be obtained through
 * `DownloadManager.getInstance` before it is executed.
 */
package com.sydador.app.dialog;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.sydador.util.FileOpener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ApkDownloadTask extends AsyncTask<String, Integer, File>{
    private ProgressDialog progressDialog;

    /**
     * Expects three params in order: the URL, the target directory and the file name. Returns the
     * written file, or null when the response is not successful or any I/O error occurs.
     */
    protected File download(String... params){
        OkHttpClient httpClient = HttpClientHolder.getClient();

        Request request = new Request.Builder().url(params[0]).build();

        String dirPath = params[1];
        String filename = params[2];

        File apkFile = null;

        InputStream inputStream = null;
        FileOutputStream outputStream = null;

        try {
            Response response = httpClient.newCall(request).execute();
            if (response.isSuccessful()) {
                File dirFile = new File(dirPath);
                // Missing parent directories are created before the output stream is opened;
                // otherwise opening it would fail.
                if (!dirFile.exists())
                    dirFile.mkdirs();
                apkFile = new File(dirFile, filename);
                //下面对获取到的输入流进行读写
                inputStream = response.body().byteStream();//获取流，一般为文件
                long totalBytesLong = response.body().contentLength();//获取文件总大小
                byte[] buffer = new byte[1024];
                int currentLength = 0;
                int len = 0;
                outputStream = new FileOutputStream(apkFile);
                while (-1 != (len = inputStream.read(buffer))){
                    currentLength += len;
                    outputStream.write(buffer, 0, len);
                    // The percentage is computed in float before truncation; for example, 512 of
                    // 2048 bytes gives 0.25 × 100 = 25.
                    Integer percent = (int) (currentLength / (float) totalBytesLong * 100);
                    publishProgress(percent);
                }
                outputStream.flush();
                Log.e("aa", "aa1");
            } else {
                // Only the unsuccessful response is closed here, and `apkFile` stays null.
                response.close();
            }
        } catch(FileNotFoundException e){
            e.printStackTrace();
            apkFile = null;
        }catch (IOException e) {
            e.printStackTrace();
            apkFile = null;
        }finally{
            // Each stream is closed in its own try block, so a failure closing one still lets the
            // other close.
            try {
                if (inputStream != null)
                    inputStream.close();
            } catch (IOException e) {
                //ignore
            }
            try {
                if (outputStream != null)
                    outputStream.close();
            } catch (IOException e) {
                //ignore
            }
        }
        Log.e("aa", "aa3");
        return apkFile;

    }

    protected void openDownloadedFile(File file){
            Log.e("aa","aa5");
            // Dismissed before the null check, so the dialog also goes away when the download
            // failed.
            progressDialog.dismiss();
            if (file != null) {
                Log.e("aa", "aa6");
                FileOpener.openFile(DownloadManager.context, file);
            }
    }

    protected void updateProgress(Integer... progress){
        progressDialog.setProgress(progress[0]);
    }

    @Override
    protected File doInBackground(String... params){
        return download(params);
    }

    @Override
    protected void onPostExecute(File result){
        openDownloadedFile(result);
    }

    @Override
    protected void onPreExecute(){
        // Runs on the UI thread before the download starts, so `progressDialog` exists before any
        // progress update or the result arrives.
        progressDialog = new ProgressDialog(DownloadManager.context);
        progressDialog.setMessage("正在下载……");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgress(100);
        progressDialog.show();
    }

    @Override
    protected void onProgressUpdate(Integer... progress){
        updateProgress(progress);
    }

}
