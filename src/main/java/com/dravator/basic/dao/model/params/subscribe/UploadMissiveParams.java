package com.dravator.basic.dao.model.params.subscribe;

import java.io.File;

/** A picture file to upload (a media icon). */
public class UploadMissiveParams {
    private File file;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
