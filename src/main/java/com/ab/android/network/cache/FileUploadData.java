package com.ab.android.network.cache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.Serializable;

/**
 * The file to upload
 */
public class FileUploadData implements Serializable {


    private String key;

    @SuppressWarnings("TransientFieldInNonSerializableClass")
    private transient InputStream data;

    private String fileName;


    /**
     * File Input
     *
     * @param key      the key
     * @param file     the file
     * @param fileName the file name
     * @throws FileNotFoundException File Not Found Exception
     */
    public FileUploadData(String key, File file, String fileName) throws FileNotFoundException {

        this.key = key;
        // Opens the file at once, so a missing file fails here; the stream stays open until
        // whoever reads it closes it.
        this.data = new FileInputStream(file);
        // A null file name falls back to the file's own name.
        this.fileName = fileName == null ? file.getName() : fileName;
    }

    /**
     * Input Stream Input
     *
     * @param key      the key
     * @param data     the input stream
     * @param fileName the file name
     */
    public FileUploadData(String key, InputStream data, String fileName) {
        this.key = key;
        this.data = data;
        // Unlike the File constructor, a null file name is stored as null.
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public InputStream getInputStream() {
        return data;
    }

    public String getKey() {
        return key;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
