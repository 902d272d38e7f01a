package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.livescreen;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * LRU bitmap cache bounded by total pixel bytes, not by entry count.
 */
public class LiveScreenImageMemorycache {
    /**
     * The final true makes the map access-ordered, so iteration starts at the least recently used
     * entry and trimCache evicts that first.
     */
    private Map<String, Bitmap> cache = Collections.synchronizedMap(new LinkedHashMap<String, Bitmap>(10, 1.5f, true));
    private long currentSize = 0;
    private long maxSize = 20000000;

    public LiveScreenImageMemorycache(){
        // A quarter of the heap, e.g. 64 MB for a 256 MB heap. This replaces the field's initial
        // value.
        setLimit(Runtime.getRuntime().maxMemory() / 4);
    }

    public void setLimit(long new_limit){
        maxSize = new_limit;
        Log.i("xkMemoryCache", "MemoryCache will use up to " + (maxSize / 1024. / 1024.) + "MB");
    }

    public Bitmap get(String id){
        try {
            if (!cache.containsKey(id))
                return null;
            return cache.get(id);
        } catch(NullPointerException ex){
            return null;
        }
    }

    public void put(String id, Bitmap bitmap){
        synchronized (cache) {
        try {
            // The old bitmap's size is subtracted before replacing it, so currentSize counts each
            // key once.
            if (cache.containsKey(id)) {
                currentSize -= sizeOf(cache.get(id));
            }
            cache.put(id, bitmap);
            currentSize += sizeOf(bitmap);
            trimCache();
        }
        catch (Throwable th){
        }
        }
    }

    private void trimCache() {
        Log.i("xkMemoryCache", "cache size=" + currentSize + " length=" + cache.size());

        if (currentSize > maxSize) {
            Iterator<Map.Entry<String, Bitmap>> iter = cache.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, Bitmap> entry = iter.next();
                currentSize -= sizeOf(entry.getValue());
                iter.remove();
                if (currentSize <= maxSize)
                    break;
            }

            Log.i("xkMemoryCache", "Clean cache. New size " + cache.size());
        }
    }

    public void clear(){
        try {
            cache.clear();
            currentSize = 0;
        } catch (NullPointerException ex){
        }
    }

    private long sizeOf(Bitmap bitmap){
        if (bitmap == null)
            return 0;
        // Bytes held by the pixel rows. For example, a 1080 x 1080 ARGB_8888 bitmap has 4320 row
        // bytes, so 4320 * 1080 = 4,665,600.
        return (long) bitmap.getRowBytes() * bitmap.getHeight();
    }
}
