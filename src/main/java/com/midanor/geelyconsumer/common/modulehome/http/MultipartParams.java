/*
 * Collects text fields and file streams for a multipart form and turns them into an HttpEntity
 * through MultipartBuilder. Text and file parts sit in two separate maps keyed by field name, so
 * putting a key twice keeps only the last value. toHttpEntity writes the text fields first, then
 * the files, and flags the final part written as last.
 */
package com.midanor.geelyconsumer.common.modulehome.http;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.HttpEntity;

//Build multipart params manually.
public class MultipartParams {

    /**
     * ConcurrentHashMap rejects null keys and values, which is why each put checks for null; its
     * iteration order is unspecified, so parts are not sent in insertion order.
     */
    protected ConcurrentHashMap<String, String> textParams;
    protected ConcurrentHashMap<String, FilePart> fileParams;

    public MultipartParams() {
        super();
        init();
    }

    public MultipartParams(String k, String v) {
        super();
        init();
        put(k, v);
    }

    private void init() {
        textParams = new ConcurrentHashMap<String, String>();
        fileParams = new ConcurrentHashMap<String, FilePart>();

    }

    public void put(String key, String value) {
        if (key != null && value != null) {
            textParams.put(key, value);
        }
    }

    /**
     * A null file throws NullPointerException from FileInputStream instead of being skipped; the
     * opened stream is kept until toHttpEntity.
     */
    public void put(String key, File file) {
        try {
            put(key, new FileInputStream(file), file.getName());
        } catch (FileNotFoundException e) {
            // A missing file is skipped.
        }
    }

    public void put(String key, InputStream stream, String name) {
        put(key, stream, name, null);
    }

    /**
     * contentType may be null, and toHttpEntity then uses the builder overload without a content
     * type.
     */
    public void put(String key, InputStream stream, String name, String contentType) {
        if (key != null && stream != null) {
            fileParams.put(key, new FilePart(stream, name, contentType));
        }
    }

    public HttpEntity toHttpEntity() {
        MultipartBuilder mu = new MultipartBuilder();
        int startIndex = 0;

        // Upload text before files.
        Set<Entry<String, String>> textSet = textParams.entrySet();
        // Example with two text fields and one file: lastDataIndex is 1, so the second text gets
        // isLast true, but isLastText stays false because files follow; the file loop resets
        // lastDataIndex to 0 and marks that file last.
        int lastDataIndex=textSet.size()-1;
        for (Entry<String, String> entry : textSet) {
            boolean isLast = startIndex == lastDataIndex ? true : false;
            boolean isLastText = fileParams.isEmpty() ? isLast : false;
            mu.addPart(entry.getKey(), entry.getValue(), isLastText);
            startIndex++;
        }
        if (!fileParams.isEmpty()) {
            startIndex=0;
            Set<Entry<String, FilePart>> fileSet = fileParams.entrySet();
            lastDataIndex = fileSet.size()-1;
            for (Entry<String, FilePart> entry : fileSet) {
                FilePart filePart = entry.getValue();
                // A null stream is skipped but still advances startIndex, so the index keeps
                // matching the entry's position.
                if (filePart.stream != null) {
                    boolean isLast = startIndex == lastDataIndex ? true : false;
                    if (filePart.contentType != null) {
                        mu.addPart(entry.getKey(), filePart.getFileName(), filePart.stream, filePart.contentType, isLast);
                    } else {
                        mu.addPart(entry.getKey(), filePart.getFileName(), filePart.stream, isLast);
                    }
                }
                startIndex++;
            }
        }

        return mu;
    }

    private static class FilePart {
        public InputStream stream;
        public String fileName;
        public String contentType;

        public FilePart(InputStream stream, String fileName, String contentType) {
            super();
            this.stream = stream;
            this.fileName = fileName;
            this.contentType = contentType;
        }

        public String getFileName() {
            // A null name falls back to a fixed name so each file part has one.
            return fileName != null ? fileName : "nofilename";
        }

    }

}
