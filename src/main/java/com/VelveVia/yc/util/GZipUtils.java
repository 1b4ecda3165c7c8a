/*
 * Compresses and decompresses gzip data for files, path strings, byte arrays and raw streams.
 * Every entry point ends in gzipStream or gunzipStream, which copy through a BUFFER_SIZE buffer.
 * The file variants open the source and a target named from a path, run the copy, close both, then
 * delete the source when asked. Path variants only wrap the string in a File. Byte variants use
 * in-memory streams. No state is kept between calls.
 */
package com.VelveVia.yc.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public abstract class GZipUtils {

    public static final String GZIP_SUFFIX = ".gz";

    /**
     * Chunk size for both copy loops: a 3000-byte input is read as 1024, 1024 and 952 bytes.
     */
    public static final int BUFFER_SIZE = 1024;

    /**
     * Writes "name.gz" next to the file, then deletes the original.
     */
    public static void compressFile(File file) throws Exception {
        compressFileOption(file, true);
    }

    /**
     * The target is newFilePath plus ".gz", so "out/a" gives "out/a.gz". Only opening the two
     * files throws to the caller; exceptions from the copy and close steps are caught inside.
     */
    public static void compressFileTo(File file, String newFilePath, boolean isDel) throws Exception {
        FileInputStream inputStream = new FileInputStream(file);
        FileOutputStream outputStream = new FileOutputStream(newFilePath + ".gz");
        try {
            gzipStream(inputStream, outputStream);
            inputStream.close();
            outputStream.flush();
            outputStream.close();
        } catch (Exception ex) {
            File f = new File(newFilePath);
            if (f.exists()) {
                f.delete();
            }
        }
        if (isDel) {
            file.delete();
        }
    }

    /**
     * The target is the source path plus ".gz", so "a.txt" gives "a.txt.gz". An exception
     * propagates before the delete step, so a failed run keeps the source.
     */
    public static void compressFileOption(File file, boolean isDel) throws Exception {
        FileInputStream inputStream = new FileInputStream(file);
        FileOutputStream outputStream = new FileOutputStream(file.getPath() + ".gz");
        gzipStream(inputStream, outputStream);
        inputStream.close();
        outputStream.flush();
        outputStream.close();
        if (isDel) {
            file.delete();
        }
    }

    /**
     * Closing the gzip stream writes its trailer and also closes output. The input stream is left
     * for the caller to close.
     */
    public static void gzipStream(InputStream input, OutputStream output) throws Exception {
        GZIPOutputStream gzipOutput = new GZIPOutputStream(output);
        byte[] buffer = new byte[BUFFER_SIZE];
        int count;
        while ((count = input.read(buffer, 0, buffer.length)) != -1)
            gzipOutput.write(buffer, 0, count);
        gzipOutput.flush();
        gzipOutput.close();
    }

    public static void compressPath(String path) throws Exception {
        compressPathOption(path, true);
    }

    public static void compressPathOption(String zipPath, boolean isDel) throws Exception {
        File file = new File(zipPath);
        compressFileOption(file, isDel);
    }

    /**
     * toByteArray runs after gzipStream has closed the gzip stream, so the bytes include the
     * trailer.
     */
    public static byte[] gzipBytes(byte[] data) throws Exception {
        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        gzipStream(bais, baos);
        byte[] output = baos.toByteArray();
        baos.flush();
        baos.close();
        bais.close();
        return output;
    }

    public static void decompressFile(File zipFile) throws Exception {
        decompressFileOption(zipFile, true);
    }

    /**
     * replace drops every ".gz" in the path, so "logs/a.txt.gz" becomes "logs/a.txt".
     */
    public static void decompressFileOption(File zipFile, boolean isDel) throws Exception {
        FileInputStream inputStream = new FileInputStream(zipFile);
        FileOutputStream outputStream = new FileOutputStream(zipFile.getPath().replace(".gz", ""));
        gunzipStream(inputStream, outputStream);
        inputStream.close();
        outputStream.flush();
        outputStream.close();
        if (isDel) {
            zipFile.delete();
        }
    }

    /**
     * The GZIPInputStream constructor reads the header, so non-gzip input throws here. Closing it
     * also closes input; output is left open.
     */
    public static void gunzipStream(InputStream input, OutputStream output) throws Exception {
        GZIPInputStream gzipInput = new GZIPInputStream(input);
        byte[] buffer = new byte[BUFFER_SIZE];
        int count;
        while ((count = gzipInput.read(buffer, 0, buffer.length)) != -1)
            output.write(buffer, 0, count);
        gzipInput.close();
    }

    /**
     * Like decompressFile for a path string; the ".gz" file is deleted afterwards.
     */
    public static void decompressPath(String zipPath) throws Exception {
        decompressPathOption(zipPath, true);
    }

    public static void decompressPathOption(String zipPath, boolean isDel) throws Exception {
        File file = new File(zipPath);
        decompressFileOption(file, isDel);
    }

    public static byte[] gunzipBytes(byte[] data) throws Exception {
        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        gunzipStream(bais, baos);
        byte[] output = baos.toByteArray();
        baos.flush();
        baos.close();
        bais.close();
        return output;
    }

}
