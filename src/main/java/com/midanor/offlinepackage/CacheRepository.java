/*
 * Serves web resources from an unpacked offline package on disk and refreshes that package from a
 * remote site. updateRepository fetches package metadata. When a refresh is due, it records the
 * new id and manifest, marks the cache dirty and downloads a zip that unZipToDisk extracts under
 * the base directory, and only a successful extraction clears the dirty flag. fetchResource
 * answers only while the cache is clean and the request path is in the manifest, and otherwise
 * returns null. initUpdateSite must run before updateRepository, and the static id, manifest and
 * dirty flag are shared by every instance.
 */
package com.midanor.offlinepackage;

import android.support.annotation.NonNull;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CacheRepository implements ICacheRepository {

    private static final String FILE_ENCODING = "UTF-8";

    /**
     * Static, so the last accepted package id is shared by all instances; it starts at 0, so a
     * package with any other id triggers a download.
     */
    private static long versionCode = 0;//缓存资源包ID
    private String mUpdateSite;//缓存更新地址
    private String mFileLocation;//缓存文件位置
    /**
     * Relative paths compared verbatim with the path taken from each request URL; replaced
     * wholesale when a new package is accepted, and volatile so readers on other threads see the
     * swap.
     */
    private static volatile List<String> mManifest = new ArrayList<>();//manifest文件
    /**
     * True from the moment a new package is accepted until its zip is fully extracted, which keeps
     * fetchResource off a half-written directory; a failed download or extraction leaves it true.
     */
    private static volatile boolean mIsDirty = false;//缓存是否脏
    private HashMap<String, String> mContentType = new HashMap<>();//mime type
    private DemoService mService;//retrofit-demo-service

    public CacheRepository(File basePath) {
        // The trailing separator lets later code build paths by concatenation, e.g. /data/cache
        // plus app/index.html gives /data/cache/app/index.html.
        mFileLocation = basePath + File.separator;
        Log.d("cacheRepo", "base location: " + mFileLocation);
        initContentType();
    }

    private void initContentType() {
        mContentType.put("css", "text/css");
        mContentType.put("gif", "image/gif");
        mContentType.put("html", "text/html");
        mContentType.put("ico", "image/x-icon");
        mContentType.put("jpeg", "image/jpeg");
        mContentType.put("jpg", "image/jpeg");
        mContentType.put("js", "text/javascript");
        mContentType.put("json", "application/json");
        mContentType.put("pdf", "application/pdf");
        mContentType.put("png", "image/png");
        mContentType.put("svg", "image/svg+xml");
        mContentType.put("swf", "application/x-shockwave-flash");
        mContentType.put("tiff", "image/tiff");
        mContentType.put("txt", "text/plain");
        mContentType.put("wav", "audio/x-wav");
        mContentType.put("wma", "audio/x-ms-wma");
        mContentType.put("wmv", "video/x-ms-wmv");
        mContentType.put("xml", "text/xml");
    }

    @Override
    public WebResourceResponse fetchResource(String url) {
        // Stays null unless a listed file opens, so the caller gets no cached response.
        WebResourceResponse resource = null;
        Log.d("CacheRepo", "is up to date? " + !mIsDirty);
        InputStream inputStream;
        if (!mIsDirty) {
            inputStream = null;
            String relativePath = getRelativePath(url);
            Log.d("WebDemo", String.format("Request url: [%s] %s", mManifest.contains(relativePath), url));
            if (mManifest.contains(relativePath)) {
                try {
                    // The open stream is handed to the response and not closed here; the content
                    // type comes from the URL extension and is null for one missing from the
                    // table.
                    inputStream = new FileInputStream(mFileLocation + relativePath);
                    resource = new WebResourceResponse(getContentType(url), FILE_ENCODING, inputStream);
                } catch (IOException e) {
                    e.printStackTrace();
                    //get file failed
                }
            }
        }
        return resource;
    }

    @Override
    public void updateRepository(final boolean forceUpdate) {
        if (mUpdateSite == null) {
            throw new NullPointerException("offline package update url is null");
        }

        // A new client and service are built on every call, and mService is kept for downloadFile
        // to reuse.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(mUpdateSite)
                .addConverterFactory(GsonConverterFactory.create())
                .client(getHttpClient())
                .build();

        mService = retrofit.create(DemoService.class);

        Call<OfflinePackage> result = mService.updateOfflinePackage();

        result.enqueue(new Callback<OfflinePackage>() {
            @Override
            public void onResponse(Call<OfflinePackage> call, Response<OfflinePackage> response) {
                if (response.isSuccessful()) {
                    OfflinePackage offlinePackage = response.body();
                    try {
                        // Downloads when forced, when an earlier update never finished, or when
                        // the server id differs; an equal id on a clean cache does nothing. A null
                        // body ends here as a caught NullPointerException.
                        if (forceUpdate || mIsDirty || offlinePackage.getId() != versionCode) {
                            versionCode = offlinePackage.getId();
                            mManifest = offlinePackage.getManifest();
                            mIsDirty = true;
                            downloadFile(offlinePackage.getOssPath());
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<OfflinePackage> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private void downloadFile(@NonNull String url) {
        Call<ResponseBody> response = mService.downloadFileWithDynamicUrlSync(url);
        response.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    Log.i("MainActivity", "start save cache file");
                    boolean result = unZipToDisk(response.body());
                    // Only a complete extraction makes the cache servable again; an unsuccessful
                    // response leaves it dirty until the next update.
                    mIsDirty = !result;
                    Log.i("MainActivity", "is saved success: " + result);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private boolean unZipToDisk(ResponseBody body) {
        try {
            ZipInputStream zipInputStream = new ZipInputStream(body.byteStream());
            // The canonical form resolves '..' segments, and the trailing separator stops a
            // sibling such as /data/cache2 from passing the prefix test for /data/cache.
            String basePath = new File(mFileLocation).getCanonicalPath() + File.separator;
            ZipEntry zipEntry;
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                String unZipPath = mFileLocation + zipEntry.getName();
                File unZipFile = new File(unZipPath);
                // skip entries that would be written outside the cache directory
                if (!unZipFile.getCanonicalPath().startsWith(basePath)) {
                    zipInputStream.closeEntry();
                    continue;
                }
                if (!zipEntry.isDirectory()) {
                    unZipFile.getParentFile().mkdirs();
                    // false truncates any existing file, so each entry fully replaces the previous
                    // copy.
                    FileOutputStream outputStream = new FileOutputStream(unZipPath, false);
                    try {
                        int len;
                        byte[] buffer = new byte[4096];
                        // read returns -1 at the end of the current entry, ending the copy for
                        // that entry only.
                        while ((len = zipInputStream.read(buffer)) > 0) {
                            outputStream.write(buffer, 0, len);
                        }
                        outputStream.flush();
                    } finally {
                        outputStream.close();
                    }
                } else {
                    if (!unZipFile.isDirectory()) {
                        unZipFile.mkdirs();
                    }
                }
                zipInputStream.closeEntry();
            }
            zipInputStream.close();
            // Reached only when every entry was processed; an IOException returns false instead,
            // and the body is closed either way.
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            body.close();
        }
        return false;
    }

    private String getRelativePath(String url) {
        return url.replaceFirst("(?i)https://", "")
                .replaceFirst("(?i)http://", "")
                .split("/", 2)[1];
    }

    private String getContentType(String url) {
        // The extension decides the type, e.g. a.png gives image/png; an extension not in the
        // table gives null.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        return mContentType.get(extension);
    }

    private static OkHttpClient getHttpClient() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY level logs headers and full request and response bodies, the downloaded zip
        // included.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .build();
    }

    @Override
    public void initUpdateSite(String url) {
        mUpdateSite = url;
        if (!url.endsWith("/")) {
            mUpdateSite = mUpdateSite + "/";
        }
    }

}
