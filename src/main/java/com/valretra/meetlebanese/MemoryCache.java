/*
 * Maps string ids to bitmaps held through soft references, so the garbage collector may reclaim an
 * image under memory pressure; get then returns null, the same as for an id never stored.
 */
package com.valretra.meetlebanese;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class MemoryCache {
	private HashMap<String, SoftReference<Bitmap>> cache= new HashMap<String, SoftReference<Bitmap>>();
	
	public Bitmap get(String id){
		if(!cache.containsKey(id))
			return null;
		
		SoftReference<Bitmap> ref = cache.get(id);
		return ref.get();
	}
	
	public void put(String id, Bitmap bitmap){
		cache.put(id, new SoftReference<Bitmap>(bitmap));
	}

	public void clear() {
		cache.clear();
	}
}
