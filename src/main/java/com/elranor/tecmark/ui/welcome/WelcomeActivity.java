/*
 * An empty activity that adds nothing to AppCompatActivity.
 */
package com.elranor.tecmark.ui.welcome;

import androidx.appcompat.app.AppCompatActivity;

public class WelcomeActivity extends AppCompatActivity {
}
