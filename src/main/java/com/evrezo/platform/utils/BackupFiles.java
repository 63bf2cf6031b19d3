/*
 * Saves and restores string backups in files. One writer takes a directory path and a file name,
 * two readers load either an absolute File or a name in the app's private storage, and a delete
 * removes a private-storage file. Failures are logged through AppLogger and reported as false or
 * an empty string instead of being thrown.
 */
package com.evrezo.platform.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class BackupFiles {

    public static String SESSION_BK = "session_backup";

    public static boolean writeToFile(String backup, String filename, String root) {

        File directory = new File(root);
        // mkdir creates only the last directory level, so the parent of root must already exist;
        // otherwise the file open below fails and false is returned.
        if (!directory.exists()) {
            directory.mkdir();
        }

        try {
            File file = new File(directory, filename);
            // Passing false truncates the file, so each write replaces the previous backup.
            FileOutputStream writer = new FileOutputStream(file, false);

            try {
                // getBytes encodes with the platform default charset, which both readers also use
                // when decoding.
                writer.write(backup.getBytes());
                writer.flush();
            } finally {
                writer.close();
            }
            return true;
        } catch (IOException e) {
            AppLogger.error("BackupFiles writeToFile failed: " + e.toString());
            return false;
        }
    }

    public static String readFromFile(File file) {

        String backup = "";
        try {
            // The buffer is sized to the file's length in bytes, cast to int.
            byte[] buffer = new byte[(int)file.length()];
            FileInputStream f = new FileInputStream(file);
            try {
                f.read(buffer);
            } finally {
                f.close();
            }
            backup = new String(buffer);
        } catch (IOException e) {
            AppLogger.error("BackupFiles readFromFile failed: " + e.toString());
        }

        return backup;
    }

    public static String readFromFile(Context context, String filePath) {
        String backup = "";
        try {
            InputStream inputStream = context.openFileInput(filePath);

            if ( inputStream != null ) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString = "";
                StringBuilder stringBuilder = new StringBuilder();

                try {
                    // readLine strips line terminators and nothing is appended back, so a
                    // three-line file "a", "b", "c" comes back as "abc".
                    while ( (receiveString = bufferedReader.readLine()) != null ) {
                        stringBuilder.append(receiveString);
                    }
                } finally {
                    inputStream.close();
                }
                backup = stringBuilder.toString();
            }
        }
        catch (FileNotFoundException e) {
            // A missing file is logged and yields the empty string.
            AppLogger.error("BackupFiles readFromFile " + e.toString());
        } catch (IOException e) {
            AppLogger.error("BackupFiles readFromFile Can not read file: " + e.toString());
        }

        return backup;
    }

    public static void deleteFile(Context context, String filename) {
        context.deleteFile(filename);
    }
}
