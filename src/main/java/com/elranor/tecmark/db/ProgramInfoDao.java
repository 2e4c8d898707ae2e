/*
 * Saves one program, replacing any stored row that has the same programCode.
 */
package com.elranor.tecmark.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.elranor.tecmark.api.models.ProgramInfo;

@Dao
public interface ProgramInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(ProgramInfo programInfo);
}
