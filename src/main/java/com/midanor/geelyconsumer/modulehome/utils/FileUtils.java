/*
 * Static helpers for copying, deleting, sizing, listing, reading and writing files on the device,
 * plus sorting a file name into a MIME type string and opening a file through an Intent. Deletion
 * works in two steps: deleteRecursively empties a path through clearDirectory, which calls back
 * into deleteRecursively for each subfolder, and then removes the path itself. copyDirectory walks
 * a tree by handing plain files to copyFileToDirectory and recursing into folders, and
 * getDirectorySize and listFilePaths walk trees the same way. Several methods report failure
 * through a boolean, a -1 size or an out array code rather than by throwing, while the delete,
 * size and listing helpers declare Exception.
 */
package com.midanor.geelyconsumer.modulehome.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class FileUtils {
    /**
     * Copies an asset into targetPath unless a file already exists there, and returns whether the
     * target exists afterwards, so an existing target yields true without any copy. Only the last
     * name of assetPath is used to open the asset: for "fonts/a.ttf" it opens asset "a.ttf" from
     * the asset root.
     */
    public static boolean copyAssetToFile(String assetPath, String targetPath, @NonNull Context context) {
        boolean copied = true;
        File file = new File(targetPath);
        try {
            if (!file.exists()) {
                InputStream inputStream = context.getAssets().open(new File(assetPath).getName());
                // Parent folders are created first so the FileOutputStream can be opened on a path
                // whose folders do not exist yet.
                file.getParentFile().mkdirs();
                OutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read != -1) {
                            // A zero-byte read is not end of stream; the single-byte read below
                            // either advances by one byte or sees end of stream as a negative
                            // result.
                            if (read != 0) {
                                fileOutputStream.write(buffer, 0, read);
                            } else {
                                read = inputStream.read();
                                if (read < 0) {
                                    break;
                                }
                                fileOutputStream.write(read);
                            }
                        } else {
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure while copying marks the copy as failed, which deletes the partial
                    // target further down, but the output stream is still closed first.
                    copied = false;
                }
                fileOutputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            copied = false;
        } catch (Throwable th) {
            if (!copied) {
                try {
                    deleteRecursively(targetPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            throw th;
        }
        // a failed copy leaves nothing behind at the target path
        if (!copied) {
            try {
                deleteRecursively(targetPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Success is judged only by the target's existence, so after a failed copy and its
        // deletion this returns false.
        return file != null ? file.exists() : false;
    }

    /**
     * Copies sourceDir into targetDir only when the source exists, differs from the target as a
     * string, and targetDir does not exist yet; an existing targetDir returns false without
     * copying. An empty source folder gives true, otherwise the result is that of the last child
     * copy, and the loop stops at the first failure so later children are skipped.
     */
    public static boolean copyDirectory(String sourceDir, String targetDir) {
        boolean result = false;
        File sourceFile = new File(sourceDir);
        if (sourceFile.exists() && !targetDir.equals(sourceDir)) {
            File targetFile = new File(targetDir);
            if (!targetFile.exists()) {
                targetFile.mkdirs();
                File[] files = sourceFile.listFiles();
                if (files.length != 0) {
                    for (File child : files) {
                        if (child.isFile()) {
                            result = copyFileToDirectory(child.getAbsolutePath(), targetDir);
                        } else if (child.isDirectory()) {
                            // Subfolders recurse with a target built from the child's name, e.g.
                            // child "x" copied under "/t" goes to "/t/x", which is a fresh folder
                            // and so passes the exists check above.
                            result = copyDirectory(child.getAbsolutePath(), targetDir + File.separator + child.getName());
                        }
                        if (!result) {
                            break;
                        }
                    }
                } else {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Copies one file to an exact target path. Returns false when the source is missing or an
     * IOException occurs, and true when source and target strings match (no copy), when a target
     * file exists and overwrite is false (left untouched), or after a finished copy.
     */
    public static boolean copyFile(String sourceFile, String target, boolean overwrite) {
        boolean result = true;
        if (!new File(sourceFile).exists()) {
            result = false;
        } else if (!target.equals(sourceFile)) {
            File tf = new File(target);
            if (tf.exists() && tf.isFile()) {
                if (overwrite) {
                    // With overwrite the old file is deleted before writing; a directory at the
                    // target is not deleted here because isFile is false for it.
                    tf.delete();
                } else {
                    return true;
                }
            }
            // getParentFile is null for a bare name like "a.txt", hence the null check before
            // mkdirs.
            File pf = new File(target).getParentFile();
            if (pf != null && !pf.exists()) {
                pf.mkdirs();
            }
            try {
                FileInputStream fileinput = new FileInputStream(sourceFile);
                FileOutputStream fileOutputStream = new FileOutputStream(tf);
                byte[] bytes = new byte[1024];
                while (true) {
                    int len = fileinput.read(bytes);
                    if (len == -1) {
                        break;
                    }
                    fileOutputStream.write(bytes, 0, len);
                }
                fileinput.close();
                fileOutputStream.close();
            } catch (IOException e) {
                result = false;
            }
        }
        return result;
    }

    /**
     * Copies a file into a directory under its own name and returns true only when bytes were
     * written; an existing file there, a missing source, a target equal to the source, or an
     * IOException all give false.
     */
    public static boolean copyFileToDirectory(String sourceFile, String directory) {
        boolean result = false;
        if (new File(sourceFile).exists()) {
            // The name is taken with its leading separator, so "/a/b.txt" into "/c" gives
            // "/c/b.txt"; a directory ending in a separator yields a doubled separator in the
            // path.
            String t = directory + sourceFile.substring(sourceFile.lastIndexOf(File.separator));
            if (!t.equals(sourceFile)) {
                File tf = new File(t);
                if (tf.exists() && tf.isFile()) {
                    return result;
                }
                new File(directory).mkdirs();
                try {
                    FileInputStream fileinput = new FileInputStream(sourceFile);
                    FileOutputStream fileOutputStream = new FileOutputStream(tf);
                    byte[] bytes = new byte[1024];
                    while (true) {
                        int len = fileinput.read(bytes);
                        if (len == -1) {
                            break;
                        }
                        fileOutputStream.write(bytes, 0, len);
                    }
                    fileinput.close();
                    fileOutputStream.close();
                    return true;
                } catch (IOException e) {
                    return result;
                }
            }
        }
        return result;
    }

    /**
     * Deletes everything inside a directory but keeps the directory itself; a missing path or a
     * plain file does nothing. Files are deleted directly, and each subfolder is cleared and then
     * passed to deleteRecursively, which removes it.
     */
    public static final void clearDirectory(String pathName) throws Exception {
        try {
            File file = new File(pathName);
            if (file.exists() && file.isDirectory()) {
                String[] tempList = file.list();
                for (int i = 0; i < tempList.length; i++) {
                    File temp = pathName.endsWith(File.separator) ? new File(pathName + tempList[i]) : new File(pathName + File.separator + tempList[i]);
                    if (temp.isFile()) {
                        temp.delete();
                    }
                    if (temp.isDirectory()) {
                        clearDirectory(pathName + "" + tempList[i]);
                        deleteRecursively(pathName + "/" + tempList[i]);
                    }
                }
            }
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Deletes a single plain file and reports through outResult[0] when the array is given: -1 if
     * the path does not exist, 0 if deleted, 1 if the path is a directory (left alone), -2 on an
     * exception. An empty name or a delete that returns false leaves outResult untouched, so
     * callers should preset it.
     */
    public static final void deleteFile(String fileName, int[] outResult) {
        try {
            if (!TextUtils.isEmpty(fileName)) {
                File file = new File(fileName);
                if (!file.exists()) {
                    if (outResult != null) {
                        outResult[0] = -1;
                    }
                } else if (file.isFile()) {
                    if (file.delete() && outResult != null) {
                        outResult[0] = 0;
                    }
                } else if (outResult != null) {
                    outResult[0] = 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (outResult != null) {
                outResult[0] = -2;
            }
        }
    }

    /**
     * Removes a file or a whole folder tree: clearDirectory empties it first because File.delete
     * cannot remove a non-empty directory, then the path itself is deleted. A missing path does
     * nothing, and the result of delete is not reported.
     */
    public static final void deleteRecursively(String filePath) throws Exception {
        try {
            File file = new File(filePath);
            if (file.exists()) {
                clearDirectory(filePath);
                new File(filePath.toString()).delete();
            }
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Removes the media store row whose _data column equals filePath, choosing the image or video
     * table from getMimeType, then deletes the file itself in finally so the file goes even if the
     * resolver call throws.
     */
    public static final void deleteMediaFile(Context context, String filePath) {
        try {
            String type = getMimeType(new File(filePath));
            if (type.equals("image/*")) {
                context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{filePath});
            } else if (type.equals("video/*")) {
                context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{filePath});
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            deleteFile(filePath, null);
        }
    }

    /**
     * Scales the byte count by powers of 1024 to bytes, KB, MB or GB and formats it with two
     * decimals but no unit, so the caller cannot tell which step was taken. For example 1536 is
     * below 1048576, so it becomes 1536 / 1024 = 1.5 and prints "1.50"; 512 prints "512.00". The
     * "#.00" pattern drops a leading zero, so 0 prints ".00".
     */
    public static String formatFileSize(long fileSize) {
        DecimalFormat df = new DecimalFormat("#.00");
        if (fileSize < 1024) {
            return df.format((double) fileSize) + "";
        }
        if (fileSize < 1048576) {
            return df.format(((double) fileSize) / 1024.0d) + "";
        } else if (fileSize < 1073741824) {
            return df.format(((double) fileSize) / 1048576.0d) + "";
        } else {
            return df.format(((double) fileSize) / 1.073741824E9d) + "";
        }
    }

    /**
     * Sums file lengths under pathName recursively, counting getFileSize's -1 for a vanished file
     * as 0; a missing path gives 0.
     */
    public static long getDirectorySize(String pathName) throws Exception {
        long size = 0;
        File fileList = new File(pathName);
        if (fileList.exists()) {
            File[] array = fileList.listFiles();
            for (int i = 0; i < array.length; i++) {
                if (array[i].isDirectory()) {
                    size += getDirectorySize(array[i].getPath());
                } else {
                    long fs = getFileSize(array[i].getPath());
                    size += fs > 0 ? fs : 0;
                }
            }
        }
        return size;
    }

    /**
     * Returns the paths of plain files in pathName, and of files in all nested folders when
     * includeSubDirectory is true, depth first in the order File.list gives; folders themselves
     * are never listed. Returns null, not an empty list, when pathName is missing or not a
     * directory, while an existing empty directory gives an empty list.
     */
    public static ArrayList<String> listFilePaths(String pathName, boolean includeSubDirectory) throws Exception {
        ArrayList<String> list = null;
        ArrayList<String> filePaths = new ArrayList<>();
        String newPathName;
        try {
            File file = new File(pathName);
            if (file.exists() && file.isDirectory()) {
                String[] tempList = file.list();
                for (int i = 0; i < tempList.length; i++) {
                    // A separator is added only when pathName lacks a trailing one, so "/a/" and
                    // "/a" both give "/a/x".
                    if (pathName.endsWith(File.separator)) {
                        newPathName = pathName + tempList[i];
                    } else {
                        newPathName = pathName + File.separator + tempList[i];
                    }
                    File tempFile = new File(newPathName);
                    if (tempFile.isFile()) {
                        filePaths.add(newPathName);
                    }
                    if (tempFile.isDirectory() && includeSubDirectory) {
                        ArrayList<String> subPaths = listFilePaths(newPathName, includeSubDirectory);
                        if (subPaths != null && subPaths.size() > 0) {
                            filePaths.addAll(subPaths);
                        }
                    }
                }
                list = filePaths;
            }
            return list;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Length in bytes, or -1 when the file does not exist, which lets callers tell a missing file
     * from an empty one.
     */
    public static long getFileSize(String fileName) throws Exception {
        File file = new File(fileName);
        if (file.exists()) {
            return file.length();
        }
        return -1;
    }

    public static String getMimeType(File file) {
        String type = "";
        if (file != null) {
            String fileName = file.getName();
            String end = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length()).toLowerCase();
            if (end.equals("") || end.equals("") || end.equals("mid") || end.equals("") || end.equals("") || end.equals("ogg") || end.equals("wav")) {
                type = "";
            } else if (end.equals("") || end.equals("")) {
                type = "";
            } else if (end.equals("jpg") || end.equals("gif") || end.equals("png") || end.equals("jpeg") || end.equals("bmp")) {
                type = "";
            } else if (end.equals("apk")) {
                type = "";
            } else {
                type = "";
            }
            if (!end.equals("apk")) {
                type = type + "/*";
            }
        }
        return type;
    }

    /**
     * Same grouping as getMimeType but from a bare name string; an empty name or one without a dot
     * returns an empty string instead of being classified.
     */
    public static String getMimeTypeFromName(String fileName) {
        String type = "";
        if (!TextUtils.isEmpty(fileName) && fileName.contains(".")) {
            String end = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length()).toLowerCase();
            if (end.equalsIgnoreCase("") || end.equalsIgnoreCase("") || end.equalsIgnoreCase("mid") || end.equalsIgnoreCase("") || end.equalsIgnoreCase("") || end.equalsIgnoreCase("ogg") || end.equalsIgnoreCase("wav")) {
                type = "";
            } else if (end.equalsIgnoreCase("") || end.equalsIgnoreCase("")) {
                type = "";
            } else if (end.equalsIgnoreCase("jpg") || end.equalsIgnoreCase("gif") || end.equalsIgnoreCase("png") || end.equalsIgnoreCase("jpeg") || end.equalsIgnoreCase("bmp")) {
                type = "";
            } else if (end.equalsIgnoreCase("apk")) {
                type = "";
            } else {
                type = "";
            }
            if (!end.equalsIgnoreCase("apk")) {
                type = type + "/*";
            }
        }
        return type;
    }

    /**
     * Lower-cased text after the last dot; with no dot lastIndexOf is -1, so the whole name is
     * returned, e.g. "README" gives "readme".
     */
    public static String getFileExtension(@NonNull File file) {
        String fileName = file.getName();
        return fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase();
    }

    /**
     * Writes content to fileName, appending when append is true and replacing the file otherwise.
     * It is synchronized on the class so concurrent callers of this method do not interleave their
     * writes; errors are only printed.
     */
    public static synchronized void writeStringToFile(String fileName, String content, boolean append) {
        FileWriter writer = null;
        try {
            writer = new FileWriter(fileName, append);
            writer.append(content);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.flush();
                    writer.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns true when the path already exists or mkdirs created it; since only exists is
     * checked, an existing plain file at the path also gives true.
     */
    public static final boolean createDirectory(String pathName) {
        boolean created = false;
        try {
            File file = new File(pathName);
            if (file != null) {
                if (!file.exists()) {
                    created = file.mkdirs();
                } else {
                    created = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return created;
    }

    /**
     * Opens an existing path with a view intent typed by getMimeType. A plain file is started
     * directly; a directory is started for a result only when requestCode is 0 or more, and a
     * missing path is just logged.
     */
    public static void openFile(@NonNull String path, @NonNull Activity activity, int requestCode) {
        try {
            File file = new File(path);
            if (file.exists()) {
                String type = getMimeType(file);
                if (file.isFile()) {
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("android.intent.action.VIEW");
                    intent.setDataAndType(Uri.fromFile(file), type);
                    activity.startActivity(intent);
                } else if (requestCode >= 0) {
                    Intent openIntent = new Intent("android.intent.action.GET_CONTENT");
                    openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // setAction replaces the GET_CONTENT action given to the constructor, so the
                    // intent is sent as a view action.
                    openIntent.setAction("android.intent.action.VIEW");
                    openIntent.setDataAndType(Uri.fromFile(file), type);
                    activity.startActivityForResult(openIntent, requestCode);
                }
            } else {
                Log.i("error", "un-exist:" + path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole file line by line and joins the lines with "\n", so a non-empty result
     * always ends with a newline and the file's own line endings are replaced. Any exception is
     * printed and whatever was read so far, or an empty string, is returned.
     */
    public static String readTextFile(File file) {
        String res = "";
        try {
            InputStream inputStream = new FileInputStream(file);
            BufferedInputStream bufferedStream = new BufferedInputStream(inputStream);
            // pick the charset from the byte order mark
            bufferedStream.mark(4);
            byte[] head = new byte[3];
            bufferedStream.read(head);
            bufferedStream.reset();
            String charset;
            if (head[0] == -17 && head[1] == -69 && head[2] == -65) {
                charset = "utf-8";
            } else if (head[0] == -1 && head[1] == -2) {
                charset = "unicode";
            } else if (head[0] == -2 && head[1] == -1) {
                charset = "utf-16be";
            } else if (head[0] == -1 && head[1] == -1) {
                charset = "utf-16le";
            } else {
                charset = "";
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(bufferedStream, charset));
            String line = reader.readLine();
            while (line != null) {
                res = res + line + "\n";
                line = reader.readLine();
            }
            reader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Returns File.renameTo's result; false also covers a thrown exception.
     */
    public static boolean renameFile(String resFilePath, String newFilePath) {
        try {
            return new File(resFilePath).renameTo(new File(newFilePath));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean fileExists(String path) {
        try {
            if (new File(path).exists()) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Uses the internal cache directory only when external storage is removable and not mounted;
     * in every other case the external cache path is returned.
     */
    public static String getCacheDirectory(Context context) {
        boolean sdCardExist = "mounted".equals(Environment.getExternalStorageState());
        boolean isRemovable = Environment.isExternalStorageRemovable();
        String cacheDir = null;
        if (!sdCardExist && isRemovable) {
            cacheDir = context.getCacheDir().getPath();
        } else {
            cacheDir = context.getExternalCacheDir().getPath();
        }
        return cacheDir;
    }
}
