/*
 * An empty activity that adds nothing to AppCompatActivity.
 */
package com.elranor.tecmark.ui.resetpass;

import androidx.appcompat.app.AppCompatActivity;

public class ResetPasswordActivity extends AppCompatActivity {
}
