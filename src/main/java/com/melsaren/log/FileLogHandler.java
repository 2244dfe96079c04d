/*
 * Appends log text to files under one directory on a dedicated background thread. write packs the
 * level and text into a Message for FileWriteHandler, whose handleMessage runs on that thread, so
 * writes happen one at a time in call order. For each write, getLogFile picks the target file. It
 * scans the directory tree with listFilesRecursively and reuses the first file still under the
 * size limit, or else names a new timestamped one.
 */
package com.melsaren.log;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FileLogHandler {
    private final Handler handler;
    
    public FileLogHandler(String dirPath, int maxFileSize) {
        // getLooper waits until the started thread has prepared its looper, so start must come
        // before it.
        HandlerThread dispatchThread = new HandlerThread("AndroidFileLogger." + dirPath);
        dispatchThread.start();
        handler = new FileWriteHandler(dispatchThread.getLooper(), dirPath, maxFileSize);
    }
    
    public void write(int level, String message) {
        // The level goes into Message.what and the text into Message.obj; handleMessage reads only
        // obj.
        Message msg = handler.obtainMessage(level, message);
        handler.sendMessage(msg);
    }
    
    public static class FileWriteHandler extends Handler {
        private final String dirPath;
        private final int maxFileSize;
        
        public FileWriteHandler(Looper looper, String dirPath, int maxFileSize) {
            super(looper);
            this.dirPath = dirPath;
            this.maxFileSize = maxFileSize;
        }
        
        @Override
        public void handleMessage(Message msg) {
            String content = (String) msg.obj;
            File logFile = getLogFile();
            FileWriter fileWriter = null;
            
            try {
                // Append mode keeps earlier entries; the text is written exactly as given with no
                // separator, so any line break must already be in content.
                fileWriter = new FileWriter(logFile, true);
                writeText(fileWriter, content);
                fileWriter.flush();
                fileWriter.close();
            } catch (IOException e) {
                if (fileWriter != null) {
                    try {
                        fileWriter.flush();
                        fileWriter.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }
        
        private void writeText(FileWriter fileWriter, String content) throws IOException {
            fileWriter.append(content);
        }
        
        /**
         * Returns the first regular file in scan order whose size is below maxFileSize, else a new
         * name in dirPath. Example: with a limit of 1024 and files of 2000 and 500 bytes, the
         * 500-byte file is reused. With a limit of 0 no file qualifies, so every write targets the
         * file named for the current minute, which FileWriter creates or appends to.
         */
        public File getLogFile() {
            File root = new File(dirPath);
            List<File> list = FileLogHandler.listFilesRecursively(root);
            // null means dirPath is not a directory yet; creating it gives the new file a parent
            // to be written in.
            if (list == null) {
                root.mkdirs();
                list = new ArrayList<>();
            }
            
            // Scan order follows File.listFiles, which guarantees no order, and it includes files
            // in subdirectories.
            for (File file : list) {
                if (file.isFile() && file.length() < maxFileSize) {
                    return file;
                }
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA);
            // When no file qualifies, writes within the same minute share this name and append to
            // one file.
            File file = new File(dirPath, "log_" + sdf.format(new Date()) + ".csv");
            return file;
        }
    }
    
    /**
     * Lists every entry below root in pre-order, each child followed by its descendants; returns
     * null when root is not a directory, and an empty list when it has no children or cannot be
     * listed.
     */
    public static List<File> listFilesRecursively(File root) {
        if (!root.isDirectory()) {
            return null;
        }
        
        List<File> list = new ArrayList<>();
        File[] children = root.listFiles();
        if (children == null || children.length == 0) {
            return list;
        }
        
        for (File child : children) {
            list.add(child);
            if (child.isDirectory()) {
                List<File> descendants = listFilesRecursively(child);
                if (descendants != null) {
                    list.addAll(descendants);
                }
            }
        }
        return list;
    }
}
