/*
 * Saves a program's info to the database on a background thread of its own. The caller is then
 * notified on the main thread.
 */
package com.elranor.tecmark.repository;

import android.os.Handler;
import android.os.Looper;

import com.elranor.tecmark.api.models.ProgramInfo;
import com.elranor.tecmark.db.TecmarkDb;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Stores programs off the main thread; callbacks arrive on the main thread.
 */
@Singleton
public class ProgramInfoDbRepository {
    private final TecmarkDb db;
    /**
     * A single thread runs the saves one after another, in the order they were requested.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Inject
    public ProgramInfoDbRepository(TecmarkDb db) {
        this.db = db;
    }

    public void saveProgramInfo(ProgramInfo programInfo, SaveProgramInfoCallback callback) {
        executor.execute(() -> {
            db.programInfoDao().save(programInfo);
            // The callback is posted only after the save returns. If the save throws, the task
            // ends on the executor thread and no callback is posted.
            mainHandler.post(callback::onProgramInfoSaved);
        });
    }

    public interface SaveProgramInfoCallback {
        void onProgramInfoSaved();
    }
}
