/*
 * Serves web resources from an unpacked zip package on disk and refreshes that package from a
 * server. initUpdateSite must run before updateRepository, which asynchronously fetches the
 * version description and, when needed, downloads and unzips the package into the cache directory.
 * The version, the file list and the outdated flag are static, so every instance shares them.
 * fetchResource answers only while outdated is false and the request's path is in the file list;
 * otherwise it returns null.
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

public class OfflineCacheRepository implements ICacheRepository{
    private static final String CHARSET_NAME = "UTF-8";
    /**
     * Zero until the first description is accepted, so any reported version other than 0 triggers
     * a download.
     */
    private static long currentVersion = 0L;
    /**
     * Holds the relative paths from the last accepted description; it is replaced before the
     * download, and the outdated flag keeps it unused until extraction succeeds.
     */
    private static volatile List<String> cachedPaths = new ArrayList<>();
    /**
     * Set when a new version is accepted and cleared only by a successful extraction; while it is
     * true, a later updateRepository downloads even if the version matches.
     */
    private static volatile boolean outdated = false;
    private String updateUrl;
    private HashMap<String, String> mimeTypes;
    private DemoService service;
    private String cacheDir;


    public OfflineCacheRepository(File root) {
        mimeTypes = new HashMap<>();
        // Ends with a separator so that relative paths can be appended directly.
        cacheDir = root + File.separator;
        Log.d("cacheRepo", "base location: " + cacheDir);
        initMimeTypes();
    }

    private void initMimeTypes() {
        mimeTypes.put("css", "text/css");
        mimeTypes.put("gif", "image/gif");
        mimeTypes.put("html", "text/html");
        mimeTypes.put("ico", "image/x-icon");
        mimeTypes.put("jpeg", "image/jpeg");
        mimeTypes.put("jpg", "image/jpeg");
        mimeTypes.put("js", "text/javascript");
        mimeTypes.put("json", "application/json");
        mimeTypes.put("pdf", "application/pdf");
        mimeTypes.put("png", "image/png");
        mimeTypes.put("svg", "image/svg+xml");
        mimeTypes.put("swf", "application/x-shockwave-flash");
        mimeTypes.put("tiff", "image/tiff");
        mimeTypes.put("txt", "text/plain");
        mimeTypes.put("wav", "audio/x-wav");
        mimeTypes.put("wma", "audio/x-ms-wma");
        mimeTypes.put("wmv", "video/x-ms-wmv");
        mimeTypes.put("xml", "text/xml");
    }

    @Override
    public WebResourceResponse fetchResource(String url) {
        WebResourceResponse response = null;
        Log.d("CacheRepo", "is up to date? " + !outdated);
        if (!outdated) {
            String inPackagePath = toRelativePath(url);
            Log.d("WebDemo", String.format("Request url: [%s] %s",
                    cachedPaths.contains(inPackagePath), url));
            if (cachedPaths.contains(inPackagePath)) {
                FileInputStream inputStream = null;
                try {
                    // The stream is handed to the response for the WebView to read, so it is not
                    // closed here; a missing file leaves response null.
                    inputStream = new FileInputStream(cacheDir + inPackagePath);
                    response = new WebResourceResponse(getMimeType(url), CHARSET_NAME, inputStream);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return response;
    }

    @Override
    public void updateRepository(final boolean forceUpdate){

        if (updateUrl == null)
            throw new NullPointerException("offline package update url is null");

        // Each call builds a new client and replaces service, which downloadPackage then uses.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(updateUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(createHttpClient())
                .build();
        service = retrofit.create(DemoService.class);
        Call<PackageInfo2> call = service.updateOfflinePackage();
        call.enqueue(new Callback<PackageInfo2>() {
            @Override
            public void onResponse(Call<PackageInfo2> call, Response<PackageInfo2> response) {
                if (response.isSuccessful()) {
                    PackageInfo2 info = response.body();
                    try {
                        // A null body throws before any state changes and is caught; responses
                        // that are not successful are ignored and change no state either.
                        if (forceUpdate || outdated || info.getVersion() != currentVersion) { // 需要更新
                            // State is committed before the download starts, so fetchResource
                            // stops serving the old files while the download runs.
                            currentVersion = info.getVersion();
                            cachedPaths = info.getFiles();
                            outdated = true;
                            downloadPackage(info.getDownloadUrl());
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<PackageInfo2> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
    private void downloadPackage(@NonNull String url) {
        Call<ResponseBody> call = service.downloadFileWithDynamicUrlSync(url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    Log.i("MainActivity", "start save cache file");
                    boolean saveSuccessed = extractZip(response.body());
                    // A failed extraction keeps outdated true, and a failed or unsuccessful
                    // download never reaches this line, so it also leaves the flag true.
                    outdated = !saveSuccessed;
                    Log.i("MainActivity", "is saved success: " + saveSuccessed);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private boolean extractZip(ResponseBody body) {
        boolean result = false;
        try (ZipInputStream zipIn = new ZipInputStream(body.byteStream())) {
            // The root is canonical and ends with a separator, so a sibling folder that shares the
            // prefix fails the check; an entry such as ../x resolves outside the root and is
            // skipped.
            String rootPath = new File(cacheDir).getCanonicalPath() + File.separator;
            ZipEntry entry;
            while((entry = zipIn.getNextEntry()) != null) {
                String filePath = cacheDir + entry.getName();
                File targetFile = new File(filePath);
                // skip entries that would land outside the cache directory
                if (!targetFile.getCanonicalPath().startsWith(rootPath)) {
                    zipIn.closeEntry();
                    continue;
                }
                if (!entry.isDirectory()) { // a file
                    targetFile.getParentFile().mkdirs();
                    // false truncates any existing file, so files from an older package are
                    // overwritten.
                    try (FileOutputStream fileOut = new FileOutputStream(filePath, false)) {
                        byte[] buffer = new byte[4096];
                        int size = 0;
                        // read returns -1 at the end of the current entry.
                        while ((size = zipIn.read(buffer)) > 0) {
                            fileOut.write(buffer, 0, size);
                        }
                        fileOut.flush();
                    }
                } else { // it's a folder or target file exist
                    if (!targetFile.isDirectory()) { // folder not exist
                        targetFile.mkdirs();
                    }
                }
                zipIn.closeEntry();
            }
            zipIn.close();
            // True only when every entry was read without an IOException; files written before a
            // failure stay on disk.
            result = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }

    private String toRelativePath(String url) {
        String noHttpPrefix = url.replaceFirst("(?i)https://", "")
                .replaceFirst("(?i)http://", "");
        // A URL with no slash after the host yields a one-element array, and accessing index 1
        // then throws.
        String inPackagePath = noHttpPrefix.split("/", 2)[1];
        return inPackagePath;
    }

    private String getMimeType(String url) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(url);
        // Returns null for extensions that are not in the table.
        return mimeTypes.get(ext);
    }

    private static OkHttpClient createHttpClient(){
        // logging 拦截器
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs the headers and bodies of both calls.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        return new OkHttpClient.Builder().addInterceptor(logging).build();
    }

    @Override
    public void initUpdateSite(String url) {
        updateUrl = url;
        if (!updateUrl.endsWith("/")){
            updateUrl += "/";
        }
    }
}
