package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.livescreen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.zenrarex.xk.commonlib.image.SaveImage;
import com.zenrarex.xk.commonlib.xkFileMan;
import com.zenrarex.xkeeperMobile_Ahnlab.NetworkMan;
import com.zenrarex.xkeeperMobile_Ahnlab.R;

import java.io.File;
import java.io.FileInputStream;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads live screen images on a pool of 5 threads. It tries the memory cache, then the saved file,
 * then the network, and posts the result through handler.
 */
public class LiveScreenLoader {
    LiveScreenImageMemorycache memoryCache=new LiveScreenImageMemorycache();
    /**
     * Weak keys let dropped ImageViews be collected. The value is the image name most recently
     * requested for that view.
     */
    private Map<ImageView, String> imageViews= Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
    ExecutorService executor=null;
    /**
     * Bound to the looper of the constructing thread. Results are set on views from there, so
     * construct this on the main thread.
     */
    Handler handler=new Handler();
    private Context context = null;

    private final int[] colorIds = {
        R.color.PC_LiveScreen_Color01, R.color.PC_LiveScreen_Color02,
        R.color.PC_LiveScreen_Color03, R.color.PC_LiveScreen_Color04,
        R.color.PC_LiveScreen_Color05, R.color.PC_LiveScreen_Color06,
        R.color.PC_LiveScreen_Color07, R.color.PC_LiveScreen_Color08
    };

    private String product;
    private String serial;

    public LiveScreenLoader(Context context, String product, String serial) {
        this.product = product;
        this.serial = serial;

        if ( executor != null ) {
            executor.shutdown();
            executor = null;
        }
        executor = Executors.newFixedThreadPool(5);

        this.context = context;
    }

    public void DisplayImage(String name, String url, ImageView imageView) {
        // Finish() drops the executor, so a later display call starts a new pool.
        if ( executor == null ) {
            executor = Executors.newFixedThreadPool(5);
        }

        // The latest request is recorded first. Pending loads for an older name see the mismatch
        // and discard their result.
        imageViews.put(imageView, name);
        Bitmap bitmap = memoryCache.get(name);
        if (bitmap != null)
            imageView.setImageBitmap(bitmap);
        else {
            submitLoad(name, url, imageView);
        }
    }

    private void submitLoad(String name, String url, ImageView imageView) {
        PhotoToLoad p = new PhotoToLoad(name, url, imageView);
        executor.submit(new PhotosLoader(p));
    }

    public Bitmap GetImage(String name) {
        Bitmap bitmap=memoryCache.get(name);

        if ( bitmap == null ) {
            File f = new File(xkFileMan.GetLiveScreenPath(context, name));
            if ( f.isFile() ) {
                bitmap = decodeFile(f);
            }
        }
        return bitmap;
    }

    private Bitmap loadImage(String name, String url) {
        File f = new File(xkFileMan.GetLiveScreenPath(context, name));

        Bitmap bitmap = null;
        if ( f.isFile() ) {
            bitmap = decodeFile(f);
        }

        // Downloads only when the file is missing or fails to decode.
        if ( bitmap == null )
            bitmap = GetLiveScreenImage(name, url);

        return bitmap;
    }

    private Bitmap decodeFile(File f){
        try {
            FileInputStream stream = new FileInputStream(f);
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            stream.close();
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    private class PhotoToLoad{
        private String imageName = "";
        private String url;
        private ImageView imageView;

        private PhotoToLoad(String name, String url, ImageView i){
            this.imageName = name;
            this.url = url;
            this.imageView = i;
        }
    }

    class PhotosLoader implements Runnable {
        PhotoToLoad photoToLoad;
        PhotosLoader(PhotoToLoad photoToLoad){
            this.photoToLoad = photoToLoad;
        }

        @Override
        public void run() {
            try {
                // Checked before and after the slow load. This skips work for a view that has
                // moved on and avoids posting a bitmap it no longer wants.
                if( isViewReused(photoToLoad) )
                    return;
                Bitmap bmp = loadImage(photoToLoad.imageName, photoToLoad.url);
                // Cached even if the view has moved on, so scrolling back finds it in memory.
                memoryCache.put(photoToLoad.imageName, bmp);
                if(isViewReused(photoToLoad))
                    return;
                BitmapDisplayer bd = new BitmapDisplayer(bmp, photoToLoad);
                handler.post(bd);
            } catch(Throwable th) {
            }
        }
    }

    boolean isViewReused(PhotoToLoad photoToLoad) {
        String tag = imageViews.get(photoToLoad.imageView);

        // A view with no entry also counts as reused.
        if ( tag == null || !tag.equals(photoToLoad.imageName) )
            return true;

        return false;
    }

    class BitmapDisplayer implements Runnable {
        Bitmap bitmap;
        PhotoToLoad photoToLoad;
        public BitmapDisplayer(Bitmap b, PhotoToLoad p) {
            bitmap = b;
            photoToLoad = p;
        }
        public void run()
        {
            // Checked again on the main thread, since the view may have been rebound between post
            // and run.
            if( isViewReused(photoToLoad) )
                return;
            if( bitmap != null )
                photoToLoad.imageView.setImageBitmap(bitmap);
            else {
                int ranColor = 0;
                try {
                    // If the algorithm is unavailable, ranColor stays 0 and the first color is
                    // used.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        ranColor = SecureRandom.getInstanceStrong().nextInt(colorIds.length);
                    else
                        ranColor = SecureRandom.getInstance("SHA1PRNG").nextInt(colorIds.length);
                } catch (NoSuchAlgorithmException ex) {
                    // 아무런 일 하지 않는다...
                }

                photoToLoad.imageView.setImageResource(colorIds[ranColor]);
            }
        }
    }

    public void clearCache() {
        memoryCache.clear();
    }

    /**
     * shutdown() still runs already-submitted loads to completion.
     */
    public void Finish() {
        clearCache();

        if ( executor != null ) {
            executor.shutdown();
            executor = null;
        }
    }

    public Bitmap GetLiveScreenImage(String name, String url) {
        // Returns null on the main thread, where network access is not allowed. Pool threads get
        // the download.
        if ( Looper.getMainLooper() == Looper.myLooper() )
            return null;

        Bitmap bitmap = NetworkMan.GetLiveScreenImage(url);
        // Falls back to fetching by product, serial and image name when the direct URL yields
        // nothing.
        if ( bitmap == null ) {
            bitmap = NetworkMan.GetLiveScreenImageForServer(product, serial, name, "jpeg");
        }

        // The image is saved so later loads and GetImage find the file. A failed save still
        // returns the bitmap.
        if ( bitmap != null ) {
            try {
                String path = xkFileMan.GetLiveScreenPath(this.context, name);
                SaveImage.SaveBitmap(path, bitmap);
            } catch (Exception e) {

            }
        }

        return bitmap;
    }
}
