/*
 * Room table and API result for one program, keyed by programCode, whose non-null default meets
 * Room's non-null key rule before a code is set.
 */
package com.elranor.tecmark.api.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class ProgramInfo {
    @PrimaryKey
    @NonNull
    public String programCode = "";
    public String programName;
    public String programImage;
    public boolean isPointsBased;

    public String getProgramName() {
        return programName;
    }

    public String getProgramImage() {
        return programImage;
    }

    public boolean isPointsBased() {
        return isPointsBased;
    }
}
