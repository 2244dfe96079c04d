/*
 * Builds a whole multipart/form-data body in memory and serves it as an Apache HttpEntity. Each
 * addPart call writes a boundary line, the part headers and the content, then either a bare CRLF
 * or, when isLast is true, the closing delimiter. Callers must add parts in order and pass isLast
 * true on the final one only. Otherwise the body ends without its closing line, or parts follow
 * it. A failed file read is kept and only surfaces when writeTo is called.
 */
package com.midanor.geelyconsumer.common.modulehome.http;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.message.BasicHeader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A multipart/form-data body built part by part: text fields, then file streams; the part
 * flagged isLast closes the body.
 */
public class MultipartBuilder implements HttpEntity {

    /**
     * The random boundary is fixed per instance, so the header from getContentType matches every
     * part already written.
     */
    private final String boundary = "----" + UUID.randomUUID().toString().replace("-", "");
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /** Thrown from writeTo, on the request's network thread, so the upload ends in its error listener. */
    private IllegalStateException readError;

    public void addPart(String key, String value, boolean isLast) {
        writeStart();
        write("Content-Disposition: form-data; name=\"" + key + "\"\r\n\r\n" + value);
        writeEnd(isLast);
    }

    public void addPart(String key, String fileName, InputStream fin, boolean isLast) {
        addPart(key, fileName, fin, "application/octet-stream", isLast);
    }

    public void addPart(String key, String fileName, InputStream fin, String type, boolean isLast) {
        writeStart();
        write("Content-Disposition: form-data; name=\"" + key + "\"; filename=\"" + fileName + "\"\r\n"
                + "Content-Type: " + type + "\r\n\r\n");
        try {
            byte[] buffer = new byte[8192];
            int n;
            // Copies the stream in 8 KB chunks straight into the body buffer.
            while ((n = fin.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            readError = new IllegalStateException("Failed to read file part: " + fileName, e);
        } finally {
            try {
                fin.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The part is still closed after a read error, so the body keeps its layout. The stored
        // error still makes writeTo fail.
        writeEnd(isLast);
    }

    private void writeStart() {
        write("--" + boundary + "\r\n");
    }

    private void writeEnd(boolean isLast) {
        // A non-last part ends with CRLF, and the next part's "--boundary" line follows it. The
        // last part adds "--boundary--" to close the body.
        write(isLast ? "\r\n--" + boundary + "--\r\n" : "\r\n");
    }

    private void write(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        out.write(bytes, 0, bytes.length);
    }

    @Override
    public boolean isRepeatable() {
        // The content is a byte buffer that can be read again, so it is repeatable.
        return true;
    }

    @Override
    public boolean isChunked() {
        return false;
    }

    @Override
    public long getContentLength() {
        // The length is the bytes written so far. Adding parts later changes it.
        return out.size();
    }

    @Override
    public Header getContentType() {
        return new BasicHeader("Content-Type", "multipart/form-data; boundary=" + boundary);
    }

    @Override
    public Header getContentEncoding() {
        return null;
    }

    @Override
    public InputStream getContent() {
        return new ByteArrayInputStream(out.toByteArray());
    }

    @Override
    public void writeTo(OutputStream outstream) throws IOException {
        if (readError != null) {
            // This is unchecked, so it passes through callers that catch only IOException.
            throw readError;
        }
        outstream.write(out.toByteArray());
    }

    @Override
    public boolean isStreaming() {
        return false;
    }

    @Override
    public void consumeContent() {
    }
}
