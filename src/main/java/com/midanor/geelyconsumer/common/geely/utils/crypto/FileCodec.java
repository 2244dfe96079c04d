/*
 * Converts between Base64 text and raw bytes, and moves bytes to and from files, so that a file's
 * content can travel as one Base64 string and be written back. readEncodedFile reads a file and
 * Base64-encodes it, and writeDecodedFile does the reverse. Both go through the byte helpers,
 * which copy data in 1024-byte chunks.
 */
package com.midanor.geelyconsumer.common.geely.utils.crypto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileCodec {

    /**
     * Chunk size for both copy loops; readFileBytes also starts its output buffer at twice this
     * size.
     */
    final private static int BUFFER_SIZE = 1024;

    static public byte[] decodeToBytes(String content)
            throws Exception
    {
        // DEFAULT decoding accepts input that contains line breaks, so text wrapped by other
        // encoders still decodes. content.getBytes() uses the platform charset, which makes no
        // difference for ASCII Base64 text.
        return android.util.Base64.decode(content.getBytes(), android.util.Base64.DEFAULT);
    }

    static public String encodeToString(byte[] content)
            throws Exception
    {
        // NO_WRAP keeps the result on one line with no trailing newline, so the string can be
        // embedded directly in a header or a JSON value.
        return new String(android.util.Base64.encode(content, android.util.Base64.NO_WRAP));
    }

    static public String readEncodedFile(String filename)
        throws Exception
    {
        return encodeToString(readFileBytes(filename));
    }

    static public void writeDecodedFile(String filename, String content)
        throws Exception
    {
        byte[] decodedData = decodeToBytes(content);
        writeFileBytes(decodedData, filename);
    }

    static public byte[] readFileBytes(String filename)
        throws Exception
    {

        // A missing file yields this empty array instead of an exception, so callers cannot tell a
        // missing file from an empty one.
        byte[] contentBytes = new byte[0];
        File file = new File(filename);
        if (file.exists()) {
            // 打开一个输入文件流（读）
            FileInputStream fileInputStream = new FileInputStream(file);
            // 打开一个字节数组流（写）
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(2 * BUFFER_SIZE);

            byte[] readBuffer = new byte[BUFFER_SIZE];
            int readLen = 0;
            // read returns -1 only at end of file, and only readLen bytes of each pass are valid,
            // so the last partial chunk is copied exactly.
            while ((readLen = fileInputStream.read(readBuffer)) != -1) {
                byteArrayOutputStream.write(readBuffer, 0, readLen);
                // 这步可忽略
                byteArrayOutputStream.flush();
            }
            // 关闭字节数组流（写）
            byteArrayOutputStream.close();
            // 关闭输入文件流（读）
            fileInputStream.close();
            contentBytes = byteArrayOutputStream.toByteArray();

        }
        return contentBytes;


    }

    static public void writeFileBytes(byte[] content, String filename)
        throws Exception
    {
        // 打开一个字节数组流（读）
        InputStream inStream = new ByteArrayInputStream(content);
        // 打开一个输出文件流（写）
        File newFile = new File(filename);
        // Missing parent directories are created first so that the FileOutputStream below can open
        // the file.
        if (!newFile.getParentFile().exists()) {
            newFile.getParentFile().mkdirs();
        }
        newFile.createNewFile();
        // Opening without append truncates any existing file, so afterwards the file holds exactly
        // content.
        OutputStream outputStream = new FileOutputStream(newFile);

        byte[] readBuffer = new byte[BUFFER_SIZE];
        int readLen = 0;
        while ((readLen = inStream.read(readBuffer)) != -1) {
            outputStream.write(readBuffer, 0, readLen);
            // 这步可忽略
            outputStream.flush();
        }
        outputStream.close();
        inStream.close();
    }
}
