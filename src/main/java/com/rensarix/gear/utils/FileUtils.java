package com.rensarix.gear.utils;

import java.io.File;
import java.io.IOException;

public final class FileUtils {

    private FileUtils() {
    }

    /**
     * True when the directory exists afterwards; a file at that path gives false.
     */
    public static boolean createOrExistsDir(String dirPath) {
        File dir = new File(dirPath);
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }

    /**
     * Creates the file and its missing parent directories. True when the file exists afterwards.
     */
    public static boolean createOrExistsFile(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            return file.isFile();
        }
        File parent = file.getParentFile();
        if (parent != null && !createOrExistsDir(parent.getPath())) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Deletes everything inside the directory and keeps the directory itself.
     */
    public static boolean deleteAllInDir(String dirPath) {
        File[] files = new File(dirPath).listFiles();
        boolean deleted = true;
        if (files != null) {
            for (File file : files) {
                deleted &= delete(file);
            }
        }
        return deleted;
    }

    private static boolean delete(File file) {
        if (file.isDirectory()) {
            deleteAllInDir(file.getPath());
        }
        return file.delete();
    }

    /**
     * Total size in bytes of all files below the directory.
     */
    public static long getDirLength(String dirPath) {
        long length = 0;
        File[] files = new File(dirPath).listFiles();
        if (files != null) {
            for (File file : files) {
                length += file.isDirectory() ? getDirLength(file.getPath()) : file.length();
            }
        }
        return length;
    }

    public static boolean isDir(String dirPath) {
        return dirPath != null && new File(dirPath).isDirectory();
    }
}
