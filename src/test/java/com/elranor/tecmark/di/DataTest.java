/*
 * Checks that the database survives upgrades and that AuthManager turns served answers and failed
 * connections into callbacks. The migration test writes a raw SQLite file with the version 10 or
 * version 20 schema and two members, stamps it with that version, and then opens it through
 * AppModule.provideDb so the app's migrations run before the rows are read back. The AuthManager
 * test stores a member, calls two of the manager's methods, and lets the driver settle until a
 * callback fills a one-slot array. It then stops the server to see how a connection failure is
 * typed. Each test gets its own AppDriver, which the @After method stops.
 */
package com.elranor.tecmark.di;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elranor.tecmark.AppDriver;
import com.elranor.tecmark.api.models.ErrorMessage;
import com.elranor.tecmark.api.models.ProgramInfo;
import com.elranor.tecmark.db.TecmarkDb;
import com.elranor.tecmark.db.models.User;
import com.elranor.tecmark.repository.AuthManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataTest {
    /**
     * User as it stood at version 10; version 20 adds the columns of migrations 10->15 and 15->20.
     */
    private static final String USER_10 = "CREATE TABLE User (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
            + "selectedProgramAccessToken TEXT, memberSysId INTEGER NOT NULL, userAccessToken TEXT, username TEXT, "
            + "password TEXT, rememberMe INTEGER NOT NULL, expiresAfter TEXT, cardAccountNumber INTEGER NOT NULL, "
            + "cardCode TEXT, firstName TEXT, lastName TEXT, fullName TEXT, birthDate TEXT, enrollmentDate INTEGER, "
            + "phoneNumber TEXT, country TEXT, state TEXT, zip TEXT, city TEXT, address TEXT, "
            + "lifeTimePoints REAL NOT NULL, lifeTimeRedeemPoints REAL NOT NULL, memberNumber TEXT, programName TEXT, "
            + "programImage TEXT, programCode TEXT, programIsPointsBased INTEGER NOT NULL, "
            + "isLoggedInWithSocialNetwork INTEGER NOT NULL, homeScreenImage TEXT, bannerColor TEXT, "
            + "bannerFontColor TEXT, discountBckColor TEXT, pointMeterColor TEXT, homeText TEXT, rewardInfoText TEXT, "
            + "isPurchasesAvailable INTEGER NOT NULL, oAuthProvider TEXT, smsOptIn INTEGER, emailOptIn INTEGER, "
            + "memberInfoLastUpdatedAt INTEGER NOT NULL, selectedProgramId TEXT";
    /**
     * The closing parenthesis is left off both schemas, so the loop can append it to whichever one
     * it picks.
     */
    private static final String USER_20 = USER_10 + ", homeScreenLogo TEXT, homeScreenTextBold TEXT, "
            + "homeScreenTextRegular TEXT, socialWebsiteURL TEXT, socialTwitterURL TEXT, socialFacebookURL TEXT, "
            + "ageGateMessage TEXT, optInUpdateMessage TEXT, ageGateAge TEXT, isAgeGateEnabled INTEGER, "
            + "isBirthDateRequired INTEGER, isTobaccoOptIn INTEGER, isAlcoholOptIn INTEGER, barcodeSettings TEXT";
    /**
     * The tables the migrations alter or copy, and those they leave as the entities say.
     */
    private static final String[] OTHER_TABLES = {
            "CREATE TABLE Offer (id INTEGER PRIMARY KEY)",
            "CREATE TABLE Discount (id INTEGER PRIMARY KEY)",
            "CREATE TABLE Store (id INTEGER PRIMARY KEY)",
            "CREATE TABLE RewardStatistic (availablePoints REAL, lifeTimePoints REAL, programName TEXT, "
                    + "awardCost REAL, pointsToGetAward REAL, lastUpdatedAt INTEGER, programId TEXT)",
            "CREATE TABLE RegisteredProgram (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, username TEXT)",
            "CREATE TABLE ProgramInfo (programCode TEXT NOT NULL, programName TEXT, programImage TEXT, "
                    + "isPointsBased INTEGER NOT NULL, PRIMARY KEY(programCode))"};

    /**
     * JUnit builds a new instance for each test method, so each test gets its own driver and
     * application.
     */
    private final AppDriver driver = new AppDriver();
    /**
     * The database path is resolved against this Application, the same one AppModule receives.
     */
    private final Application app = driver.app;

    @After
    public void stopServer() {
        // This runs after every test, including ones whose assertions failed, so a server started
        // by one test does not outlive it.
        driver.stop();
    }

    @Test
    public void databasesAtVersion10And20UpgradeAndKeepTheirMembers() {
        // Each pass rebuilds the database file from nothing, so the version 20 pass does not see
        // the tables left by the version 10 pass.
        for (int version : new int[]{10, 20}) {
            File file = app.getDatabasePath(TecmarkDb.NAME);
            // The databases directory may not exist yet on a fresh Robolectric application, and
            // opening the file would fail without it.
            file.getParentFile().mkdirs();
            file.delete();
            // The file is opened with plain SQLiteDatabase rather than through Room, so no
            // migration or schema check runs while the old layout is built.
            SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
            old.execSQL((version == 10 ? USER_10 : USER_20) + ")");
            for (String table : OTHER_TABLES) {
                old.execSQL(table);
            }
            for (String firstName : new String[]{"Ann", "Bob"}) {
                ContentValues member = new ContentValues();
                member.put("firstName", firstName);
                // Each NOT NULL column without a default needs a value. Without it, insert returns
                // -1 instead of throwing, the row would be missing, and only the names assertion
                // would notice.
                for (String column : new String[]{"memberSysId", "rememberMe", "cardAccountNumber", "lifeTimePoints",
                        "lifeTimeRedeemPoints", "programIsPointsBased", "isLoggedInWithSocialNetwork",
                        "isPurchasesAvailable", "memberInfoLastUpdatedAt"}) {
                    member.put(column, 0);
                }
                old.insert("User", null, member);
            }
            // This writes user_version, which the open helper compares with its own version to
            // pick the migrations to run.
            old.setVersion(version);
            // The file must be closed before Room opens it.
            old.close();

            // The migrations run when the open helper first opens the file, which happens in the
            // query below rather than on this line.
            TecmarkDb db = AppModule.provideDb(app);
            List<String> names = new ArrayList<>();
            // Ids autoincrement in insertion order, so ordering by id gives the two members in the
            // order they were written.
            try (Cursor cursor = db.getOpenHelper().getReadableDatabase().query("SELECT firstName FROM User ORDER BY id")) {
                while (cursor.moveToNext()) {
                    names.add(cursor.getString(0));
                }
            }
            // Both names come back, so whatever the migrations do to User keeps its existing rows.
            assertEquals(List.of("Ann", "Bob"), names);
            // Starting from either 10 or 20, the upgraded file reports version 22.
            assertEquals(22, db.getOpenHelper().getReadableDatabase().getVersion());
            // The database is closed so the next pass can delete its file.
            db.close();
        }
    }

    @Test
    public void authManagerAnswersFromTheApiAndTypesItsErrors() throws Exception {
        User member = driver.serve(AppDriver.DATA).member("user-token-1", "program-token-1");
        // The stored member pairs the served user token with program-token-2. The program-info
        // call below still succeeds, but the user-info update comes back as error type 1 carrying
        // the server's message.
        member.selectedProgramAccessToken = "program-token-2";
        driver.store(member);
        // The manager is built from the same providers the app uses, so it reads the member stored
        // just above.
        AuthManager authManager = new AuthManager(AppModule.provideDb(app), AppModule.provideRewardsApi(app));
        // Java lambdas may capture only effectively final locals, so a one-slot array lets the
        // callbacks write a result that settleUntil's condition can poll.
        Object[] result = new Object[1];
        authManager.getRewardsProgramInfo("gng-rewards", programInfoCallback(result));
        // The callback arrives asynchronously, so the driver keeps running until the slot is
        // filled.
        driver.settleUntil(() -> result[0] != null);
        assertEquals("Geaux Rewards", ((ProgramInfo) result[0]).getProgramName());

        // The slot is cleared so the next wait does not end at once on the previous result.
        result[0] = null;
        authManager.updateUserExtraInfo(new AuthManager.UpdateUserInfoCallback() {
            @Override
            public void onInfoUpdated(User updatedUser) {
                result[0] = updatedUser;
            }

            @Override
            public void onInfoUpdateFailure(ErrorMessage errorMessage) {
                result[0] = errorMessage;
            }
        });
        driver.settleUntil(() -> result[0] != null);
        assertEquals(1, ((ErrorMessage) result[0]).getErrorType());
        assertEquals("The member is not in that program", ((ErrorMessage) result[0]).getMessage());

        // With the server gone, the request fails on the connection and comes back as error type
        // 2, unlike type 1 for a refusal the server answered.
        driver.server.stop();
        result[0] = null;
        authManager.getRewardsProgramInfo("gng-rewards", programInfoCallback(result));
        driver.settleUntil(() -> result[0] != null);
        assertEquals(2, ((ErrorMessage) result[0]).getErrorType());
    }

    /**
     * Both program-info calls share this callback. Success and failure write to the same slot, and
     * the caller tells them apart by casting.
     */
    private static AuthManager.LoadProgramInfoCallback programInfoCallback(Object[] result) {
        return new AuthManager.LoadProgramInfoCallback() {
            @Override
            public void onProgramInfoLoaded(ProgramInfo programInfo) {
                result[0] = programInfo;
            }

            @Override
            public void onProgramInfoFailure(ErrorMessage errorMessage) {
                result[0] = errorMessage;
            }
        };
    }
}
