/*
 * Reads the programs registered for a username from the database on a background thread of its
 * own. The list is then delivered to the caller on the main thread.
 */
package com.elranor.tecmark.repository;

import android.os.Handler;
import android.os.Looper;

import com.elranor.tecmark.db.TecmarkDb;
import com.elranor.tecmark.db.models.RegisteredProgram;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Reads the programs a member is registered in off the main thread; callbacks arrive on the main
 * thread.
 */
@Singleton
public class RegisteredProgramsDbRepository {
    private final TecmarkDb db;
    /**
     * This thread is separate from the executors of ProgramInfoDbRepository and AuthManager, so
     * reads here are not ordered with their writes.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Inject
    public RegisteredProgramsDbRepository(TecmarkDb db) {
        this.db = db;
    }

    public void getProgramsByUsername(String username, LoadProgramsCallback callback) {
        executor.execute(() -> {
            List<RegisteredProgram> programs = db.registeredProgramDao().getProgramsByUsername(username);
            // Posting to the main handler lets the callback update views directly. The list is
            // passed on exactly as the DAO returned it.
            mainHandler.post(() -> callback.onProgramsLoaded(programs));
        });
    }

    public interface LoadProgramsCallback {
        void onProgramsLoaded(List<RegisteredProgram> programs);
    }
}
