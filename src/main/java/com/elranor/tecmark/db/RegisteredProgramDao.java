/*
 * Reads every registered program saved for a username; an unknown name yields an empty list.
 */
package com.elranor.tecmark.db;

import androidx.room.Dao;
import androidx.room.Query;

import com.elranor.tecmark.db.models.RegisteredProgram;

import java.util.List;

@Dao
public interface RegisteredProgramDao {

    @Query("SELECT * FROM RegisteredProgram WHERE username = :username")
    List<RegisteredProgram> getProgramsByUsername(String username);
}
