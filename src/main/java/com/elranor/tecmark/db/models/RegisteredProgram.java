package com.elranor.tecmark.db.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A rewards program that a member is registered in.
 */
@Entity
public class RegisteredProgram {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String username;
}
