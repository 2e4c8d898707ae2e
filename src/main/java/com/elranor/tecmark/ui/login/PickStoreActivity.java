/*
 * An empty activity that adds nothing to AppCompatActivity.
 */
package com.elranor.tecmark.ui.login;

import androidx.appcompat.app.AppCompatActivity;

public class PickStoreActivity extends AppCompatActivity {
}
