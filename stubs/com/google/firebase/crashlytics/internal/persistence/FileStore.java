// Stand-in for com.google.firebase.crashlytics.internal.persistence.FileStore (Firebase
// Crashlytics, not served): the directory holding Crashlytics files shared by all sessions.
package com.google.firebase.crashlytics.internal.persistence;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FileStore {
    private final File commonFilesDir;

    public FileStore(File commonFilesDir) {
        this.commonFilesDir = commonFilesDir;
    }

    /** The files of the common directory that the filter accepts; none when it is missing. */
    public List<File> getCommonFiles(FilenameFilter filter) {
        File[] files = commonFilesDir.listFiles(filter);
        return files == null ? Collections.<File>emptyList() : Arrays.asList(files);
    }
}
