package com.elranor.tecmark.di;

/**
 * Marks an activity or fragment that TecmarkApp injects as it is created.
 */
public interface Injectable {
}
