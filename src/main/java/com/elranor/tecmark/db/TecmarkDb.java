/*
 * Defines the Room database for the app at schema version 22, with four entity tables, and the
 * chain of migrations that upgrades an installed database from version 10, 15, 20 or 21 to 22.
 * Each migration runs its SQL inside its own explicit transaction. If a statement fails, that
 * step's changes are rolled back and the exception propagates. Room generates the concrete
 * subclass and implements the abstract accessors, which hand out the data access objects for
 * stores, discounts, purchases, offers, rewards, users, statistics, registered programs and
 * program info.
 */
package com.elranor.tecmark.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.elranor.tecmark.api.models.ProgramInfo;
import com.elranor.tecmark.db.models.RegisteredProgram;
import com.elranor.tecmark.db.models.RewardStatistic;
import com.elranor.tecmark.db.models.User;

/**
 * Room compares the on-disk version with 22 when opening. The last migration below ends at 22, so
 * the two numbers must change together when the schema changes. Setting exportSchema to false
 * stops Room from writing a schema file at build time.
 */
@Database(entities = {User.class, RewardStatistic.class, RegisteredProgram.class, ProgramInfo.class},
        version = 22, exportSchema = false)
public abstract class TecmarkDb extends RoomDatabase {

    // Name of the SQLite database file; code that opens the database with this constant always
    // reaches the same file.
    public static final String NAME = "tecmark.db";

    // Returns a new array on each call, ordered by start version. Room chains migrations by
    // version, so a version-10 database runs 10 to 15, 15 to 20, 20 to 21 and 21 to 22 in turn. A
    // database at 11 to 14 or 16 to 19 matches no start version here and has no path to 22 through
    // this array.
    public static Migration[] getMigrations() {
        return new Migration[]{
                new Migration(10, 15) {
                    @Override
                    public void migrate(SupportSQLiteDatabase database) {
                        // Opens an explicit transaction so the eleven ALTER statements below all
                        // commit together or not at all; the try/finally decides which.
                        database.beginTransaction();
                        try {
                            // SQLite allows ADD COLUMN with NOT NULL only when a non-null default
                            // is given, so these nullable columns start as NULL in every existing
                            // row.
                            database.execSQL("ALTER TABLE User ADD COLUMN homeScreenLogo TEXT");
                            database.execSQL("ALTER TABLE User ADD COLUMN homeScreenTextBold TEXT");
                            database.execSQL("ALTER TABLE User ADD COLUMN homeScreenTextRegular TEXT");
                            database.execSQL("ALTER TABLE User ADD COLUMN socialWebsiteURL TEXT");
                            database.execSQL("ALTER TABLE User ADD COLUMN socialTwitterURL TEXT");
                            database.execSQL("ALTER TABLE User ADD COLUMN socialFacebookURL TEXT");
                            // Offer, Discount and Store are altered here, so this step expects
                            // those tables to already exist in the version-10 file. If one is
                            // absent, the statement throws and the whole step rolls back.
                            database.execSQL("ALTER TABLE Offer ADD COLUMN typeOfDiscount INTEGER");
                            database.execSQL("ALTER TABLE Offer ADD COLUMN isInstantReward INTEGER");
                            database.execSQL("ALTER TABLE Offer ADD COLUMN discountType TEXT");
                            database.execSQL("ALTER TABLE Discount ADD COLUMN isInstantReward INTEGER");
                            database.execSQL("ALTER TABLE Store ADD COLUMN webPageAddress TEXT");
                            // Marks the transaction for commit; execution reaches this line only
                            // if every statement above ran without throwing.
                            database.setTransactionSuccessful();
                        } finally {
                            // endTransaction commits if setTransactionSuccessful was called and
                            // rolls back otherwise. The finally block runs it even while an
                            // exception is propagating, so the transaction is never left open.
                            database.endTransaction();
                        }
                    }
                },
                new Migration(15, 20) {
                    @Override
                    public void migrate(SupportSQLiteDatabase database) {
                        // Same all-or-nothing pattern as the previous step, this time for nine new
                        // columns.
                        database.beginTransaction();
                        try {
                            database.execSQL("ALTER TABLE User ADD COLUMN ageGateMessage TEXT");
                            database.execSQL("ALTER TABLE User ADD COLUMN optInUpdateMessage TEXT");
                            database.execSQL("ALTER TABLE User ADD COLUMN ageGateAge TEXT");
                            database.execSQL("ALTER TABLE User ADD COLUMN barcodeSettings TEXT");
                            // Flags are stored as INTEGER because SQLite has no boolean type;
                            // existing rows hold NULL rather than 0 or 1.
                            database.execSQL("ALTER TABLE User ADD COLUMN isAgeGateEnabled INTEGER");
                            database.execSQL("ALTER TABLE User ADD COLUMN isBirthDateRequired INTEGER");
                            // The column is spelled isTobaccoOptin here. SQLite matches column
                            // names without regard to case, so the 20 to 21 rebuild can read it as
                            // isTobaccoOptIn.
                            database.execSQL("ALTER TABLE User ADD COLUMN isTobaccoOptin INTEGER");
                            database.execSQL("ALTER TABLE User ADD COLUMN isAlcoholOptin INTEGER");
                            database.execSQL("ALTER TABLE Offer ADD COLUMN imageType INTEGER");
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    }
                },
                new Migration(20, 21) {
                    @Override
                    public void migrate(SupportSQLiteDatabase database) {
                        // Rebuilds both User and RewardStatistic in this one transaction, so a
                        // failure partway, for instance during a copy, restores both original
                        // tables.
                        database.beginTransaction();
                        try {
                            // SQLite's ALTER TABLE cannot change a column's type or NOT NULL
                            // constraint, so the table is rebuilt: the old one is renamed aside,
                            // the new shape is created under the original name, rows are copied,
                            // and the old table is dropped. The rename has to come first.
                            // Otherwise CREATE TABLE IF NOT EXISTS would silently do nothing and
                            // keep the old shape.
                            database.execSQL("ALTER TABLE User RENAME TO old_User;");
                            // In the new User shape, id stays the autoincrementing key, and
                            // memberSysId, rememberMe, cardAccountNumber, lifeTimePoints and
                            // memberInfoLastUpdatedAt, among others, are NOT NULL. Any old row
                            // holding NULL in one of those columns makes the copy fail and rolls
                            // back the step. The flags added by earlier steps stay nullable.
                            String userTable = "CREATE TABLE IF NOT EXISTS User (" +
                                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                                    "`selectedProgramAccessToken` TEXT, " +
                                    "`memberSysId` INTEGER NOT NULL, " +
                                    "`userAccessToken` TEXT, " +
                                    "`username` TEXT, " +
                                    "`password` TEXT, " +
                                    "`rememberMe` INTEGER NOT NULL, " +
                                    "`expiresAfter` TEXT, " +
                                    "`cardAccountNumber` INTEGER NOT NULL, " +
                                    "`cardCode` TEXT, " +
                                    "`firstName` TEXT, " +
                                    "`lastName` TEXT, " +
                                    "`fullName` TEXT, " +
                                    "`birthDate` TEXT, " +
                                    "`enrollmentDate` INTEGER, " +
                                    "`phoneNumber` TEXT, " +
                                    "`country` TEXT, " +
                                    "`state` TEXT, " +
                                    "`zip` TEXT, " +
                                    "`city` TEXT, " +
                                    "`address` TEXT, " +
                                    "`lifeTimePoints` REAL NOT NULL, " +
                                    "`lifeTimeRedeemPoints` REAL NOT NULL, " +
                                    "`memberNumber` TEXT, " +
                                    "`programName` TEXT, " +
                                    "`programImage` TEXT, " +
                                    "`programCode` TEXT, " +
                                    "`programIsPointsBased` INTEGER NOT NULL, " +
                                    "`isLoggedInWithSocialNetwork` INTEGER NOT NULL, " +
                                    "`homeScreenImage` TEXT, " +
                                    "`bannerColor` TEXT, " +
                                    "`bannerFontColor` TEXT, " +
                                    "`discountBckColor` TEXT, " +
                                    "`pointMeterColor` TEXT, " +
                                    "`homeText` TEXT, " +
                                    "`rewardInfoText` TEXT, " +
                                    "`isPurchasesAvailable` INTEGER NOT NULL, " +
                                    "`oAuthProvider` TEXT, " +
                                    "`smsOptIn` INTEGER, " +
                                    "`emailOptIn` INTEGER, " +
                                    "`memberInfoLastUpdatedAt` INTEGER NOT NULL, " +
                                    "`selectedProgramId` TEXT, " +
                                    "`homeScreenLogo` TEXT, " +
                                    "`homeScreenTextBold` TEXT, " +
                                    "`homeScreenTextRegular` TEXT, " +
                                    "`socialWebsiteURL` TEXT, " +
                                    "`socialTwitterURL` TEXT, " +
                                    "`socialFacebookURL` TEXT, " +
                                    "`isAgeGateEnabled` INTEGER, " +
                                    "`isBirthDateRequired` INTEGER, " +
                                    "`ageGateMessage` TEXT, " +
                                    "`ageGateAge` TEXT, " +
                                    "`optInUpdateMessage` TEXT, " +
                                    "`isTobaccoOptIn` INTEGER, " +
                                    "`isAlcoholOptIn` INTEGER,`barcodeSettings` TEXT)";
                            database.execSQL(userTable);
                            // Names the same columns in the same order on both sides, so values
                            // land by position. A new column must be added at the same place in
                            // both lists. A column missing from old_User makes the statement fail.
                            // Some pieces join without a space, such as the closing parenthesis
                            // before SELECT, which SQLite still parses.
                            String copyUser = "INSERT INTO User (" +
                                    "id, " +
                                    "selectedProgramAccessToken, " +
                                    "memberSysId, " +
                                    "userAccessToken, " +
                                    "username, " +
                                    "password, " +
                                    "rememberMe, " +
                                    "expiresAfter, " +
                                    "cardAccountNumber, " +
                                    "cardCode, " +
                                    "firstName, " +
                                    "lastName, " +
                                    "fullName, " +
                                    "birthDate, " +
                                    "enrollmentDate, " +
                                    "phoneNumber, " +
                                    "country, " +
                                    "state, " +
                                    "zip, " +
                                    "city, " +
                                    "address, " +
                                    "lifeTimePoints, " +
                                    "lifeTimeRedeemPoints, " +
                                    "memberNumber, " +
                                    "programName, " +
                                    "programImage, " +
                                    "programCode, " +
                                    "programIsPointsBased, " +
                                    "isLoggedInWithSocialNetwork, " +
                                    "homeScreenImage, " +
                                    "bannerColor, " +
                                    "bannerFontColor, " +
                                    "discountBckColor, " +
                                    "pointMeterColor, " +
                                    "homeText, " +
                                    "rewardInfoText, " +
                                    "isPurchasesAvailable, " +
                                    "oAuthProvider, " +
                                    "smsOptIn, " +
                                    "emailOptIn, " +
                                    "memberInfoLastUpdatedAt, " +
                                    "selectedProgramId," +

                                    "homeScreenLogo, " +
                                    "homeScreenTextBold, " +
                                    "homeScreenTextRegular, " +
                                    "socialWebsiteURL, " +
                                    "socialTwitterURL, " +
                                    "socialFacebookURL, " +
                                    "isAgeGateEnabled, " +
                                    "isBirthDateRequired, " +
                                    "ageGateMessage, " +
                                    "ageGateAge, " +
                                    "optInUpdateMessage, " +
                                    "isTobaccoOptIn, " +
                                    "isAlcoholOptIn, " +
                                    "barcodeSettings)" +
                                    "SELECT " + "id, " +
                                    "selectedProgramAccessToken, " +
                                    "memberSysId, " +
                                    "userAccessToken, " +
                                    "username, " +
                                    "password, " +
                                    "rememberMe, " +
                                    "expiresAfter, " +
                                    "cardAccountNumber, " +
                                    "cardCode, " +
                                    "firstName, " +
                                    "lastName, " +
                                    "fullName, " +
                                    "birthDate, " +
                                    "enrollmentDate, " +
                                    "phoneNumber, " +
                                    "country," +
                                    " state, " +
                                    "zip, " +
                                    "city, " +
                                    "address, " +
                                    "lifeTimePoints, " +
                                    "lifeTimeRedeemPoints, " +
                                    "memberNumber, " +
                                    "programName, " +
                                    "programImage, " +
                                    "programCode, " +
                                    "programIsPointsBased, " +
                                    "isLoggedInWithSocialNetwork, " +
                                    "homeScreenImage, " +
                                    "bannerColor, " +
                                    "bannerFontColor, " +
                                    "discountBckColor, " +
                                    "pointMeterColor, " +
                                    "homeText, " +
                                    "rewardInfoText, " +
                                    "isPurchasesAvailable, " +
                                    "oAuthProvider, " +
                                    "smsOptIn, " +
                                    "emailOptIn, " +
                                    "memberInfoLastUpdatedAt, " +
                                    "selectedProgramId," +

                                    "homeScreenLogo, " +
                                    "homeScreenTextBold, " +
                                    "homeScreenTextRegular, " +
                                    "socialWebsiteURL, " +
                                    "socialTwitterURL, " +
                                    "socialFacebookURL, " +
                                    "isAgeGateEnabled, " +
                                    "isBirthDateRequired, " +
                                    "ageGateMessage, " +
                                    "ageGateAge, " +
                                    "optInUpdateMessage, " +
                                    "isTobaccoOptIn, " +
                                    "isAlcoholOptIn, " +
                                    "barcodeSettings " +
                                    "FROM old_User;";
                            // Explicit id values are copied, so existing users keep their keys.
                            // AUTOINCREMENT then issues new ids above the largest one inserted.
                            database.execSQL(copyUser);
                            // old_User is dropped only after the copy, so its rows still exist if
                            // the copy throws, and the rollback also undoes the rename.
                            database.execSQL("DROP TABLE old_User;");

                            database.execSQL("ALTER TABLE RewardStatistic RENAME TO old_RewardStatistic;");
                            // programId is TEXT NOT NULL and the only primary key, so the copy
                            // fails if an old row has a NULL programId or two rows share one. The
                            // numeric counters are NOT NULL as well.
                            String rewardStatisticTable = "CREATE TABLE IF NOT EXISTS RewardStatistic (`availablePoints` REAL NOT NULL, `lifeTimePoints` REAL NOT NULL, `programName` TEXT, `awardCost` REAL NOT NULL, `pointsToGetAward` REAL NOT NULL, `lastUpdatedAt` INTEGER NOT NULL, `programId` TEXT NOT NULL, PRIMARY KEY(`programId`))";
                            database.execSQL(rewardStatisticTable);
                            String copyRewardStatistic = "INSERT INTO RewardStatistic (" +
                                    "availablePoints, " +
                                    "lifeTimePoints, " +
                                    "programName, " +
                                    "awardCost, " +
                                    "pointsToGetAward, " +
                                    "lastUpdatedAt, " +
                                    "programId)" +
                                    "SELECT " +
                                    "availablePoints, " +
                                    "lifeTimePoints, " +
                                    "programName, " +
                                    "awardCost, " +
                                    "pointsToGetAward, " +
                                    "lastUpdatedAt, " +
                                    "programId " +
                                    "FROM old_RewardStatistic;";
                            database.execSQL(copyRewardStatistic);
                            // Dropping the renamed table last leaves no old_ tables behind once
                            // the step commits.
                            database.execSQL("DROP TABLE old_RewardStatistic;");
                            // Reached only after both tables are rebuilt; until this point nothing
                            // from this step is committed.
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    }
                },
                new Migration(21, 22) {
                    @Override
                    public void migrate(SupportSQLiteDatabase database) {
                        // Adds a URL column and a caption column to both Discount and Offer in one
                        // transaction; existing rows get NULL in all four.
                        database.beginTransaction();
                        try {
                            database.execSQL("ALTER TABLE Discount ADD COLUMN embeddedUrl TEXT");
                            database.execSQL("ALTER TABLE Discount ADD COLUMN embeddedUrlCaption TEXT");
                            database.execSQL("ALTER TABLE Offer ADD COLUMN embeddedUrl TEXT");
                            database.execSQL("ALTER TABLE Offer ADD COLUMN embeddedUrlCaption TEXT");
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    }
                }
        };
    }

    // Room implements each abstract accessor in its generated subclass, and each call returns a
    // DAO bound to this database instance.
    public abstract StoreDao storeDao();

    public abstract DiscountDao discountDao();

    public abstract PurchaseDao purchaseDao();

    public abstract OfferDao offerDao();

    public abstract RewardDao rewardDao();

    public abstract UserDao userDao();

    public abstract StatisticDao statisticDao();

    public abstract RegisteredProgramDao registeredProgramDao();

    // ProgramInfo comes from the api.models package but is listed as an entity, so its rows live
    // in a table of this database and are reached through this DAO.
    public abstract ProgramInfoDao programInfoDao();

}
