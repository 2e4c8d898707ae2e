/*
 * Room row of one program's point totals, keyed by programId, which starts non-null to meet Room's
 * key rule.
 */
package com.elranor.tecmark.db.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class RewardStatistic {
    public double availablePoints;
    public double lifeTimePoints;
    public String programName;
    public double awardCost;
    public double pointsToGetAward;
    public long lastUpdatedAt;
    @PrimaryKey
    @NonNull
    public String programId = "";
}
