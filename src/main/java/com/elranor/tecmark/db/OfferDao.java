/*
 * Room DAO with no declared methods; it exposes no queries at all.
 */
package com.elranor.tecmark.db;

import androidx.room.Dao;

@Dao
public interface OfferDao {
}
