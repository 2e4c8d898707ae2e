/*
 * An empty activity that adds nothing to AppCompatActivity.
 */
package com.elranor.tecmark.ui.account.info;

import androidx.appcompat.app.AppCompatActivity;

public class EditAccountInfoActivity extends AppCompatActivity {
}
