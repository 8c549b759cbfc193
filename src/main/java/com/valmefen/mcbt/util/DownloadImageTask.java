/*
 * Downloads one image off the main thread and shows it as an ImageView's background.
 * doInBackground fetches and decodes the first URL, and onPostExecute then applies the result on
 * the UI thread.
 */
package com.valmefen.mcbt.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.valmefen.library.debugtool.log.TimberUtil;

import java.io.InputStream;
import java.net.URL;

// 사용방법 : new DownloadImageTask((ImageView) findViewById(R.id.my_plot)).execute(url);
public class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
  Bitmap bitmap;
  ImageView imageView;

  public DownloadImageTask(ImageView imageView) {
    this.imageView = imageView;
  }

  @Override
  protected Bitmap doInBackground(String... urls) {
    try {
      URL url = new URL(urls[0]);
      // try-with-resources closes the stream even when decoding throws; any failure is logged, and
      // bitmap stays null and is returned.
      try (InputStream in = url.openStream()) {
        bitmap = BitmapFactory.decodeStream(in);
      }
    } catch (Exception e) {
      TimberUtil.e(e);
    }
    return bitmap;
  }

  @Override
  @SuppressWarnings("deprecation")
  protected void onPostExecute(Bitmap result) {
    imageView.setBackgroundDrawable(new BitmapDrawable(result));
  }
}
