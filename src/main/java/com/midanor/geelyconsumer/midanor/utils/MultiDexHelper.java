package com.midanor.geelyconsumer.midanor.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class MultiDexHelper {

    private static final String ZIP_SUFFIX = ".zip";
    private static final String CLASSES_SUFFIX = ".classes";

    private static final String PREFS_NAME = "multidex.version";
    private static final String KEY_DEX_NUMBER = "dex.number";
    private static final String SECONDARY_DEX_DIR = "code_cache"
            + File.separator + "secondary-dexes";

    /**
     * Get the MultiDex shared preferences, which hold the number of dex files.
     */
    private SharedPreferences getMultiDexPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
    }

    /**
     * List the source APK and the secondary dex files found in the application's
     * data directory; throws if an expected file is missing.
     */
    private List<String> listSecondaryDexPaths(Context context) throws PackageManager.NameNotFoundException, IOException {
        ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);

        File sourceApk = new File(applicationInfo.sourceDir);

        File dexDir = new File(applicationInfo.dataDir, SECONDARY_DEX_DIR);

        List<String> paths = new ArrayList<>();
        // add the original source APK
        paths.add(applicationInfo.sourceDir);

        final String extractedFilePrefix = sourceApk.getName() + CLASSES_SUFFIX;

        int totalDexNumber = getMultiDexPrefs(context).getInt(KEY_DEX_NUMBER, 1);

        for (int secondaryNumber = 2; secondaryNumber <= totalDexNumber; secondaryNumber++) {
            String fileName = extractedFilePrefix + secondaryNumber + ZIP_SUFFIX;
            File extractedFile = new File(dexDir, fileName);
            if (extractedFile.isFile()) {
                paths.add(extractedFile.getAbsolutePath());
            } else {
                throw new IOException("Missing extracted secondary dex file '"
                        + extractedFile.getPath() + "'");
            }
        }

        return paths;
    }

    /**
     * Loads the entries names of the secondary dex files from the given context.
     *
     * @param context The private application context.
     */
    private List<String> loadDexEntries(Context context) throws PackageManager.NameNotFoundException, IOException {
        List<String> paths = listSecondaryDexPaths(context);
        // Exclude the primary dex
        if (paths.size() > 1) {
            paths.remove(0);
        } else {
            paths = Collections.emptyList();// return non-null list
        }

        List<String> entryNames = new ArrayList<>();
        for (String path : paths) {
            try {
                DexFile dexFile;
                if (path.endsWith(ZIP_SUFFIX)) {
                    String optimizedPath = path + ".tmp";
                    dexFile = DexFile.loadDex(path, optimizedPath, 0);
                } else {
                    // Raw dex file (not inside a zip/jar).
                    dexFile = new DexFile(path);
                }
                try {
                    Enumeration<String> dexEntries = dexFile.entries();
                    while (dexEntries.hasMoreElements()) {
                        entryNames.add(dexEntries.nextElement());
                    }
                } finally {
                    dexFile.close();
                }
            } catch (IOException e) {
                throw new IOException("Error at loading dex file '" + path + "'");
            }
        }

        return entryNames;
    }

    /**
     * Finds the classes found in the class.dex files and also checks if they are
     * loaded by the current classloader.
     *
     * @param context The private application context.
     * @return List of classes found and loaded by the current classloader.
     */
    public List<String> findLoadedClassNames(Context context) {
        List<String> loadedClasses = null;
        try {
            List<String> dexEntries = loadDexEntries(context);
            if (dexEntries == null) {
                loadedClasses = Collections.emptyList();
            } else if (dexEntries.isEmpty()) {
                loadedClasses = Collections.emptyList();
            } else {
                loadedClasses = new ArrayList<>();
                Method findClass = ClassLoader.class.getDeclaredMethod("findLoadedClass", String.class);
                findClass.setAccessible(true);
                ClassLoader classLoader = context.getClassLoader();
                for (String className : dexEntries) {
                    Object clazz = findClass.invoke(classLoader, className);
                    if (clazz != null) {
                        loadedClasses.add(className.replaceAll("\\.", "/").replaceAll("$", ".class"));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            loadedClasses = null;
        }
        if (loadedClasses == null) {
            loadedClasses = Collections.emptyList();
        }
        return loadedClasses;
    }

}
