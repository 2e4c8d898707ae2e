package com.elranor.tecmark.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.elranor.tecmark.db.models.User;

@Dao
public interface UserDao {

    @Query("SELECT * FROM User LIMIT 1")
    User getLoggedUser();

    /**
     * Inserts the user, or replaces the row with its id. Returns the row's id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long save(User user);
}
