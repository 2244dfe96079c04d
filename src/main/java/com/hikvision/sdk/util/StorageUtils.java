/*
 * Wraps Android's external storage calls: it returns the storage root, computes its free bytes,
 * checks that it is mounted and creates a fixed-named directory under it. Both directory methods
 * build the same path and return the File whatever mkdir reports, so callers must check existence
 * themselves.
 */
package com.hikvision.sdk.util;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.IOException;

public class StorageUtils
{
  public static File getExternalStorageDir()
  {
    return Environment.getExternalStorageDirectory();
  }

  public static long getAvailableSize()
  {
    File file = getExternalStorageDir();
    StatFs stat = new StatFs(file.getPath());
    // Available blocks times block size gives free bytes. Because blockSize is a long, the product
    // is computed in long arithmetic, so a large card does not overflow an int.
    long blockSize = stat.getBlockSize();
    return (stat.getAvailableBlocks() * blockSize);
  }

  // Usable only when mounted and in none of the checking, nofs, removed, unmounted or shared states.
  public static boolean isExternalStorageAvailable()
  {
    boolean exist = true;
    exist = exist && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);               
    exist = exist && !Environment.getExternalStorageState().equals(Environment.MEDIA_CHECKING);            
    exist = exist && !Environment.getExternalStorageState().equals(Environment.MEDIA_NOFS);               
    exist = exist && !Environment.getExternalStorageState().equals(Environment.MEDIA_REMOVED);           
    exist = exist && !Environment.getExternalStorageState().equals(Environment.MEDIA_UNMOUNTED);         
    exist = exist && !Environment.getExternalStorageState().equals(Environment.MEDIA_SHARED);            

    return exist;
  }
  
  public static File createHikvisionDir() {
    File file = null;
    try {
      String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "HIKVISION";
      file = new File(path);
      // The results of mkdir and createNewFile are ignored. After a successful mkdir,
      // createNewFile returns false because the path already exists.
      if (!file.exists()) {
        file.mkdir();
        file.createNewFile();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return file;
  }
  
  public static File ensureHikvisionDir(){
    File file = null;
    try{
        String path = getExternalStorageDir().getAbsolutePath() + File.separator + "HIKVISION";
        file = new File(path);
        if(!file.exists() ){
            file.mkdir();
            file.createNewFile();
        }
    }catch(IOException e){
        e.printStackTrace();
    }  
    
    return file;    
  }  
}
